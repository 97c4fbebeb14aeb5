/*
 * Holds typed references to the views of the booking cart sheet's header, found once when bind
 * creates the binding. Property initializers run in declaration order during construction, so the
 * first id the layout lacks throws before later views are looked up. Rows that are includes go
 * through row, which finds the include's root and hands it to KeyValueRowBinding.bind; plain views
 * go through find.
 */
package com.privovik.squire.databinding

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.viewbinding.KeyValueRowBinding
import com.privovik.SquireMOTW.R
import com.privovik.common.presentation.fragments.bottom_sheet.views.BottomSheetNestedScrollView
import com.privovik.squireui.images.SquireAvatarView

/**
 * View binding of bottom_sheet_cart_header, the header of the booking cart sheet: shop, barber and
 * services, the price rows, promo code, gift card and tip. The rows are item_booking_cart_row_title_value
 * includes, bound as [KeyValueRowBinding]s.
 */
class BottomSheetCartHeaderBinding private constructor(private val rootView: View) : ViewBinding {

    /**
     * find's result type is the field's declared type, and the cast inside find is unchecked. A
     * view of another type under that id therefore fails with ClassCastException when the field is
     * assigned.
     */
    @JvmField val titleText: TextView = find(R.id.titleText)
    @JvmField val closeIcon: ImageView = find(R.id.closeIcon)
    @JvmField val shopName: TextView = find(R.id.shopName)
    @JvmField val barberName: TextView = find(R.id.barberName)
    @JvmField val avatarForBarber: SquireAvatarView = find(R.id.avatarForBarber)
    @JvmField val avatarForAnyBarber: ImageView = find(R.id.avatarForAnyBarber)
    @JvmField val progress: ProgressBar = find(R.id.progress)
    @JvmField val buttonEditCart: TextView = find(R.id.buttonEditCart)
    @JvmField val nestedScrollView: BottomSheetNestedScrollView = find(R.id.nestedScrollView)
    /**
     * The include itself must carry this id, because row binds whatever view find returns for it.
     */
    @JvmField val mainServiceContainer: KeyValueRowBinding = row(R.id.mainServiceContainer)
    @JvmField val otherServicesCollapsedContainer: LinearLayout = find(R.id.otherServicesCollapsedContainer)
    @JvmField val otherServicesExpandedContainer: LinearLayout = find(R.id.otherServicesExpandedContainer)
    @JvmField val servicesCost: TextView = find(R.id.servicesCost)
    @JvmField val timeContainer: KeyValueRowBinding = row(R.id.timeContainer)
    @JvmField val infoSeparator: View = find(R.id.infoSeparator)
    @JvmField val taxesAndFeesContainer: KeyValueRowBinding = row(R.id.taxesAndFeesContainer)
    @JvmField val bookingFeeContainer: KeyValueRowBinding = row(R.id.bookingFeeContainer)
    @JvmField val middleContainer: LinearLayout = find(R.id.middleContainer)
    @JvmField val giftCartContainer: KeyValueRowBinding = row(R.id.giftCartContainer)
    @JvmField val bottomContainer: LinearLayout = find(R.id.bottomContainer)
    @JvmField val promoCodeContainer: KeyValueRowBinding = row(R.id.promoCodeContainer)
    @JvmField val membershipDiscountContainer: KeyValueRowBinding = row(R.id.membershipDiscountContainer)
    @JvmField val addPromoCode: TextView = find(R.id.addPromoCode)
    @JvmField val addPromoCodeProcessing: TextView = find(R.id.addPromoCodeProcessing)
    @JvmField val tipInfoContainer: KeyValueRowBinding = row(R.id.tipInfoContainer)
    @JvmField val tipChangeContainer: LinearLayout = find(R.id.tipChangeContainer)
    @JvmField val totalPrice: TextView = find(R.id.totalPrice)

    override fun getRoot(): View = rootView

    /**
     * The context comes from the root view, so it is the one the layout was inflated with,
     * including its theme.
     */
    fun context(): Context = rootView.context

    /** Throws NullPointerException naming the view the layout lacks. */
    private fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    private fun row(id: Int): KeyValueRowBinding = KeyValueRowBinding.bind(find(id))

    companion object {
        // @JvmStatic lets Java call BottomSheetCartHeaderBinding.bind(view) the way it calls
        // generated bindings. The constructor is private, so bind is the only way to create one.
        @JvmStatic
        fun bind(rootView: View) = BottomSheetCartHeaderBinding(rootView)
    }
}
