/*
 * Builds and refreshes a row of predefined percentage tip cards followed by one custom tip view,
 * which is kept as the container's last child. bindTips reuses the existing cards when their count
 * still matches; otherwise it replaces them with cards sized from the container width. It also
 * wires each card's click to report the tip and hide the tip views. Focus changes on the custom
 * view go through updateTipExpansion, which hides the card just before the custom view while
 * editing and, on focus loss, restores every view and calls bindTips again. hideTips collapses
 * both containers and clears selectedTipInfo.
 */
package app.dralero.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import app.squire.mapper.ModelMappers
import app.tip.CustomTipView
import app.squire.mapper.ModelMappers.Companion.toTipText
import com.privovik.squireui.utils.setTextResource
import app.ui.dimenToPx
import com.privovik.squire.databinding.BottomSheetCartHeaderBinding as BottomSheetBinding
import app.viewbinding.KeyValueRowBinding
import app.viewbinding.PercentageCardBinding
import com.privovik.SquireMOTW.R
import com.privovik.common.utils.context
import com.privovik.resources.Text
import com.privovik.squire.data.features.tips.Tip
import com.privovik.squire.screens.booking_flow_v3.booking.data.TipInfo
import com.google.android.material.card.MaterialCardView

internal class CartTipHelper(
    bindingHeader: BottomSheetBinding,
    @JvmField val onTipSelected: (Tip?) -> Unit,
    @JvmField val renderRow: (KeyValueRowBinding, Text, Text) -> Unit,
    val onCustomTipViewFocused: (Boolean) -> Unit,
) {
    val scrollView: NestedScrollView = bindingHeader.nestedScrollView
    @JvmField val tipInfoContainer = bindingHeader.tipInfoContainer
    @JvmField val tipChangeContainer = bindingHeader.tipChangeContainer
    val gridSpacing = bindingHeader.context().resources.dimenToPx(R.dimen.grid_1)
    val minTipWidth = bindingHeader.context().resources.dimenToPx(R.dimen.grid_3_5)
    val maxTipWidth = bindingHeader.context().resources.dimenToPx(R.dimen.grid_7_5)

    @JvmField var selectedTipInfo: TipInfo? = null

    fun bindTips(tipInfo: TipInfo) {
        val selectedTip = tipInfo.selectedTip
        val container = tipChangeContainer
        container.visibility = View.VISIBLE
        // The custom view is created on the first bind only; later binds pick it up from the last
        // index.
        val customTipView = if (container.childCount == 0) {
            CustomTipView(container.context).also { view ->
                container.addView(
                    view,
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                )
            }
        } else {
            container.getChildAt(container.childCount - 1) as CustomTipView
        }
        val predefinedTips = tipInfo.predefinedTips
        // Cards are reused when the child count equals the number of tips plus the custom view.
        // Otherwise every child except the last is removed and fresh cards are inflated.
        val predefinedTipBindings = if (container.childCount == predefinedTips.size + 1) {
            container.children.take(predefinedTips.size).map { PercentageCardBinding.bind(it) }.toList()
        } else {
            container.removeViews(0, container.childCount - 1)
            // measuredWidth is 0 before the first layout pass, so the fallback is the screen width
            // minus two grid_2 margins.
            val tipWidth = container.measuredWidth.takeIf { it != 0 }
                ?: (container.resources.displayMetrics.widthPixels - 2 * container.resources.getDimensionPixelSize(R.dimen.grid_2))

            val predefinedSize = predefinedTips.count()

            // Width per predefined tip, kept between the min and max tip width
            val widthMinusSpacing = tipWidth - gridSpacing * predefinedSize
            // The divisor leaves room for two more widths beyond the predefined tips. For example,
            // a width of 1000 with spacing 10 and 3 tips gives (1000 - 30) / 5 = 194, which is
            // then clamped between minTipWidth and maxTipWidth.
            val adjustedTipWidth = widthMinusSpacing / (predefinedSize + 2)
            val clampedWidth = maxOf(minTipWidth, minOf(adjustedTipWidth, maxTipWidth))

            val inflater = LayoutInflater.from(container.context)
            List(predefinedTips.size) {
                val binding = PercentageCardBinding.bind(
                    inflater.inflate(
                        R.layout.item_booking_cart_tip_predefined,
                        container,
                        false
                    )
                )
                // Each card is inserted at childCount - 1, which places it before the custom view
                // so that view stays last.
                container.addView(
                    binding.card,
                    container.childCount - 1,
                    LinearLayout.LayoutParams(
                        clampedWidth,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply { marginEnd = gridSpacing }
                )
                binding
            }
        }

        // This local function captures tipInfo so the listeners can rebind with the same data.
        fun rebinding() = bindTips(tipInfo)
        predefinedTipBindings
            .zip(tipInfo.predefinedTips)
            .forEach { (binding, tip) ->
                binding.percentageText.setTextResource(tip.toTipText())
                binding.card.apply {
                    // The checked state can only be toggled while the card is enabled
                    val enabled = isEnabled
                    isEnabled = true
                    isCheckable = true
                    // A card is checked only when its tip equals the current selection.
                    isChecked = tip == selectedTip
                    isEnabled = enabled
                    setOnClickListener {
                        // Focus is cleared before the tip is reported, and the tip views are
                        // hidden afterwards.
                        customTipView.clearFocus()
                        onTipSelected(tip)
                        hideTips()
                    }
                }
            }

        val customTip = tipInfo.customTip
        customTipView.onClick = {
            TipToggleAction(
                customTipView,
                this,
                tipChangeContainer,
                ::rebinding
            ).invoke()
        }
        customTipView.onFocusChanged = {
            updateTipExpansion(
                customTipView,
                tipChangeContainer,
                it,
                ::rebinding
            )
        }
        // A null or zero-cent amount becomes no tip (null), and the result is reported only when
        // it differs from the current selection.
        customTipView.onConfirmed = { money -> val tip = money?.takeIf { it.cents != 0L }?.let { Tip.Custom(it) }
            customTipView.clearFocus()
            if (tip != selectedTip) {
                onTipSelected(tip)
            }
        }
        // The keyboard is hidden when there is no custom tip or when the amount differs from the
        // view's initial amount.
        if (customTip == null || customTip.amount != customTipView.initialAmount) {
            customTipView.hideKeyboard()
        }
        customTipView.setAmount(customTip?.amount, tipInfo.currency)
        // The percent text falls back to an empty string when the custom tip has no tip text.
        customTipView.percent = customTip.toTipText()?.resolveToString(container.context) ?: ""
        customTipView.apply {
            val enabled = isEnabled
            isEnabled = true
            isCheckable = true
            // The custom view is checked only when the selected tip is custom and has the same
            // amount as customTip.
            isChecked = selectedTip is Tip.Custom && customTip?.amount == selectedTip.amount
            isEnabled = enabled
        }
    }

    private fun updateTipExpansion(
        customTipView: CustomTipView,
        container: LinearLayout,
        isExpanding: Boolean,
        rebinding: () -> Unit,
    ) {
        if (isExpanding) {
            // This runs only while every child is visible and the custom view is editing. It
            // unchecks every card and hides the one directly before the custom view.
            if (container.children.all { it.isVisible } && customTipView.isEditing()) {
                val indexOf = container.indexOfChild(customTipView)
                container.children.forEachIndexed { index, child ->
                    if (index != indexOf) {
                        child as MaterialCardView
                        child.isChecked = false
                    }
                    if (index == indexOf - 1) {
                        child.isVisible = false
                    }
                }
            }
        } else if (container.children.any { it.isGone }) {
            container.children.forEach { it.isVisible = true }
            customTipView.clearFocus()
            rebinding()
        }
        if (isExpanding) {
            // This centres the container vertically in the scroll view. For example, top 400,
            // bottom 600 and height 800 give (1000 - 800) / 2 = 100.
            scrollView.smoothScrollTo(0, (tipChangeContainer.top + tipChangeContainer.bottom - scrollView.height) / 2)
        }

        // The callback is notified on every call, whether the row is expanding or collapsing.
        onCustomTipViewFocused(isExpanding)
    }

    fun hideTips() {
        onCustomTipViewFocused(false)
        tipInfoContainer.root.visibility = View.GONE
        tipChangeContainer.visibility = View.GONE
        // Setting layoutTransition to null removes the container's layout change animations.
        tipChangeContainer.layoutTransition = null
        selectedTipInfo = null
    }
    companion object {
        /** The static form the tip listeners (TipToggleAction, TipVisibilityToggle) call. */
        @JvmStatic
        fun updateTipExpansion(
            helper: CartTipHelper,
            customTipView: CustomTipView,
            container: LinearLayout,
            isExpanding: Boolean,
            rebinding: () -> Unit,
        ) = helper.updateTipExpansion(customTipView, container, isExpanding, rebinding)
    }
}
