package com.privovik.squire.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.privovik.SquireMOTW.R
import com.privovik.squireui.buttons.PrimaryButton

/**
 * View binding of bottom_sheet_cart_buttons, the action buttons under the cart sheet; the cart state shows
 * the ones its panel needs.
 */
class BottomSheetCartButtonsBinding private constructor(private val rootView: View) : ViewBinding {

    @JvmField val buttonChooseTime: PrimaryButton = find(R.id.buttonChooseTime)
    @JvmField val buttonNextAvailableTime: PrimaryButton = find(R.id.buttonNextAvailableTime)
    @JvmField val buttonImDone: PrimaryButton = find(R.id.buttonImDone)
    @JvmField val buttonToPayment: PrimaryButton = find(R.id.buttonToPayment)

    /** The last of the four buttons, the one that goes on to payment. */
    @JvmField val fourthButton: PrimaryButton = buttonToPayment

    override fun getRoot(): View = rootView

    /** Throws NullPointerException naming the view the layout lacks. */
    private fun find(id: Int): PrimaryButton = ViewBindings.findChildViewById(rootView, id)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    companion object {
        @JvmStatic
        fun bind(rootView: View) = BottomSheetCartButtonsBinding(rootView)
    }
}
