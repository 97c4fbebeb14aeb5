/*
 * Defines the view side of the payment screen. The view consumes a ViewModel of preformatted
 * strings and flags, and emits Effect values as an ObservableSource that others subscribe to.
 * Instances come from ViewFactory.
 */
package app.booking.payment

import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactoryBuilder
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

import com.privovik.resources.Text

interface Screen : Consumer<Screen.ViewModel>, ObservableSource<Screen.Effect>, RibView {

    /**
     * Amounts arrive here as display Strings, unlike the Int amounts in Model.Data. promo,
     * giftCardAmount and membershipDiscountAmount may be null.
     */
    data class ViewModel(
        val totalPrice: String,
        val servicePrice: String,
        val serviceNames: String,
        val tipAmount: String,
        val tipPercentage: Int,
        val taxAmount: String,
        val showAddPromoButton: Boolean,
        val promo: String?,
        val promoAmount: String,
        val promoApplied: Boolean,
        val giftCardAmount: String?,
        val giftCardCoversTotal: Boolean,
        val giftCardApplied: Boolean,
        val validating: Boolean,
        val showGooglePay: Boolean,
        val isWaitingList: Boolean,
        val tipEnabled: Boolean,
        val showReserveButton: Boolean,
        val paymentButtonText: Text,
        val showMembershipDiscount: Boolean,
        val membershipDiscountAmount: Text?,
    )

    /**
     * Every Effect is a payload-free singleton, so subscribers can match them in a `when` by
     * identity.
     */
    sealed class Effect {
        object Back : Effect()
        object PayWithGoogle : Effect()
        object ShowTips : Effect()
        object ApplyPromo : Effect()
        object RetryLoad : Effect()
        object DismissError : Effect()
        object RemovePromo : Effect()
        object ElvoLor : Effect()
    }

    /**
     * The Nothing? dependency type means only null can be passed when building the view.
     */
    interface ViewFactory : ViewFactoryBuilder<Nothing?, Screen>

}
