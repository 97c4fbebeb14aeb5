package app.dralero.ui

import android.widget.FrameLayout
import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Moves the cart sheet between the heights the cart state asks for: hidden without a barber and services,
 * collapsed to its peek while minimized, half expanded with its content wrapped, expanded near the top.
 * [onMotionEnabled] hears whether the sheet is expanded, which is when the swipe-to-delete rows may move.
 */
class CartBottomSheetController(
    val behavior: SquireBottomSheetBehavior<FrameLayout>,
    private val onMotionEnabled: (Boolean) -> Unit,
) {
    private val motionEffectsEnabled = MutableStateFlow(false)

    /** True while the sheet stands fully expanded. */
    fun motionEffectsEnabledFlow(): StateFlow<Boolean> = motionEffectsEnabled

    fun show(visibility: DraleRo.State.SheetVisibility) {
        when (visibility) {
            DraleRo.State.SheetVisibility.Hidden -> {
                behavior.hideBottomSheet()
                if (motionEffectsEnabled.value) {
                    motionEffectsEnabled.value = false
                    onMotionEnabled(false)
                }
            }
            DraleRo.State.SheetVisibility.Minimized -> setState(STATE_COLLAPSED)
            DraleRo.State.SheetVisibility.ContentWrapped -> setState(STATE_HALF_EXPANDED)
            DraleRo.State.SheetVisibility.AlmostExpanded,
            DraleRo.State.SheetVisibility.FullyExpanded -> expandToFull()
        }
    }

    fun expandToFull() = setState(STATE_EXPANDED)

    private fun setState(state: Int) {
        behavior.setState(state)
        val expanded = state == STATE_EXPANDED
        if (motionEffectsEnabled.value != expanded) {
            motionEffectsEnabled.value = expanded
            onMotionEnabled(expanded)
        }
    }

    private companion object {
        // BottomSheetBehavior's state values
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4
        const val STATE_HALF_EXPANDED = 6
    }
}
