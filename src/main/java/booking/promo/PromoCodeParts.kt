package booking.promo

import app.layout.IntrinsicHeight
import app.ui.bottomsheet.BaseBottomSheetFragment2
import com.privovik.squire.screens.booking_flow_v3.cart.promo.BookingPromoCode
import com.privovik.squire.screens.booking_flow_v3.cart.promo.BookingPromoCodeViewModel
import com.privovik.squireui.inputs.LabeledInput
import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior
import toothpick.config.Module
import ui.scrim.ScrimInfo

/** The scrim looks the promo sheet switches between. */
val ScrimInfo.Factory.Factory2: ScrimInfo.Factory get() = this

/** The sheet's two heights: its content's own height, and the height its container allows. */
val WrapContentHeight: IntrinsicHeight get() = app.layout.WrapContentHeight.INSTANCE
val ConstrainedHeight: IntrinsicHeight get() = app.layout.ConstrainedHeight.INSTANCE

/** Sets the sheet's scrim look. */
fun SquireBottomSheetBehavior<*>.setAppearanceFactory(scrim: ScrimInfo) {
    scrimInfo = scrim
}

/**
 * Calls onAppearanceIdle each time the sheet settles at a height; bouncing tells whether it is on
 * its way out (being dismissed).
 */
fun SquireBottomSheetBehavior<*>.addAppearanceCallback(onAppearanceIdle: (IntrinsicHeight, Boolean) -> Unit) {
    listeners.add(object : SquireBottomSheetBehavior.AppearanceListener {
        override fun onAppearanceChanged(appearance: IntrinsicHeight, bouncing: Boolean) =
            onAppearanceIdle(appearance, bouncing)

        override fun onAppearanceSlide(currentAppearance: IntrinsicHeight, nextAppearance: IntrinsicHeight, slideProgress: Float) = Unit
    })
}

/** The promo sheet's own scope binds the sheet itself. */
class PromoModule(fragment: PromoCodeFragment) : Module() {
    init {
        bind(PromoCodeFragment::class.java).toInstance(fragment)
    }
}

/** Applies the typed code: the view model checks it with the cart. */
fun BookingPromoCodeViewModel.submit(code: String) = dispatch(BookingPromoCode.Msg.OnApplyClicked(code))

/** Whether the sheet may be dismissed by the user (drag or tap outside). */
var BaseBottomSheetFragment2<*, *, *>.dismissible: Boolean
    get() = isDismissible()
    set(value) {
        setDismissible(value)
    }

fun LabeledInput.setShowAcceptButton(show: Boolean) {
    showAcceptButton = show
}

/** The sheet's content view, or null outside the view's lifetime. */
fun BaseBottomSheetFragment2<*, *, *>.contentView(): android.view.View? = getContentView()

/**
 * Binds the promo sheet's content (layout fragment_booking_promo_code): its close button, code
 * input and apply button. The layout has no inner container or separate text, so the root and the
 * input's own text field stand for them.
 */
fun primaryActionBinding(root: android.view.View): app.viewbinding.PrimaryActionBinding {
    val layout = root as androidx.constraintlayout.widget.ConstraintLayout
    val input = checkNotNull(layout.findViewById<com.privovik.squireui.inputs.LabeledInput>(com.privovik.SquireMOTW.R.id.labeledInput))
    return app.viewbinding.PrimaryActionBinding(
        layout,
        layout.findViewById(com.privovik.SquireMOTW.R.id.primaryButton),
        layout.findViewById(com.privovik.SquireMOTW.R.id.closeButton),
        input,
        layout,
        input.editText,
    )
}
