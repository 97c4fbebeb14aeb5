/*
 * Declares the contract of a payment information Rib: the Model data it is fed through
 * Dependencies.viewModels, the Event2 values it sends to Dependencies.events, and the Params it is
 * built with. Data carries its amounts as plain Int values next to a Currency. @JvmField aliases
 * and explicit getters expose the same values to Java code under other names. Params defaults to a
 * view factory and to a slider transition from the top that applies only when the routed
 * configuration is an Overlay.
 */
package app.booking.payment

import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.routing.transition.TransitionElement
import com.badoo.ribs.core.routing.transition.effect.Gravity
import com.badoo.ribs.core.routing.transition.handler.Slider
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

import com.privovik.entities.Tip
import com.privovik.squire.data.features.booking.ReservationMode
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.ValidationMembershipDiscount
import com.privovik.squire.ribs.booking_flow.marketing_consent.ConsentResult
import com.privovik.squire.ribs.booking_flow.payment_information.PaymentInformationRouter
import java.util.Currency
import app.clock.ZonedDateTimeWrapper
import app.setup.ScopeProvider

interface PaymentInformationContract : Rib {

    /**
     * Data is the only subtype of this sealed class, so a `when` over Model needs just that one
     * branch.
     */
    sealed class Model {

        /**
         * The nullable members are shopName, promo, giftCardAmount, lastCancellationTime and
         * membershipDiscounts, and the aliases below inherit that nullability.
         */
        data class Data(
            val shopName: String?,
            @JvmField
            val currency: Currency,
            @JvmField
            val totalPrice: Int,
            @JvmField
            val servicePrice: Int,
            val serviceNames: String,
            @JvmField
            val tipAmount: Int,
            @JvmField
            val tipPercentage: Int,
            val taxAmount: Int,
            val promo: String?,
            val promoAmount: Int,
            val giftCardAmount: Int?,
            val giftCardCoversTotal: Boolean,
            val validating: Boolean,
            val tipOptions: List<Tip>,
            val canPayWithGoogle: Boolean,
            val isWaitingListBooking: Boolean,
            val isAdultsOnly: Boolean,
            val lastCancellationTime: ZonedDateTimeWrapper?,
            @JvmField
            val tipEnabled: Boolean,
            @JvmField
            val reservationMode: ReservationMode,
            @JvmField
            val membershipDiscounts: List<ValidationMembershipDiscount>?
        ) : Model() {
            // The names under which the screen's view model mapper (BookingViewModelMapper) reads
            // these values from Java.
            @JvmField val promoDiscount: Int = promoAmount
            /**
             * Each alias is assigned once from its constructor parameter, so copy() recomputes it.
             * Only the primary constructor properties take part in equals, hashCode and toString,
             * so the aliases are left out of them.
             */
            @JvmField val promoCode: String? = promo
            @JvmField val creditAmount: Int? = giftCardAmount
            @JvmField val taxes: Int = taxAmount
            @JvmField val noPaymentRequired: Boolean = giftCardCoversTotal
            @JvmField val googlePayAvailable: Boolean = canPayWithGoogle
            /**
             * Both showPaymentMethods and googlePayAvailable take canPayWithGoogle, so the two are
             * always equal.
             */
            @JvmField val showPaymentMethods: Boolean = canPayWithGoogle
            @JvmField val waitingList: Boolean = isWaitingListBooking
            @JvmField val loading: Boolean = validating
            /** The label of the services' price line: the names of the chosen services. */
            @JvmField val tipName: String = serviceNames
            // The getters that Java callers (AddTipEventHandler) use for the fields above.
            fun getCurrency(): Currency = currency
            fun getTotalPrice(): Int = totalPrice
            fun getServicePrice(): Int = servicePrice
            fun getTipAmount(): Int = tipAmount
            fun getTipPercentage(): Int = tipPercentage
            fun getTipEnabled(): Boolean = tipEnabled
            fun getReservationMode(): ReservationMode = reservationMode
            /**
             * This returns null when no list was passed, which callers must tell apart from an
             * empty list.
             */
            fun getMembershipDiscounts(): List<ValidationMembershipDiscount>? = membershipDiscounts
        }

    }

    /**
     * These are the values the Rib hands to Dependencies.events. ChooseCustomTip carries an
     * absolute amount, while ChooseTip carries a percentage.
     */
    sealed class Event2 {

        data class ChooseCustomTip(
            @JvmField val tipAmount: Int
        ) : Event2()

        data class ChooseTip(
            @JvmField val tipPercentage: Int
        ) : Event2()

        /**
         * The payload-free events are singletons, so a `when` or an equality check matches them by
         * identity.
         */
        object Pay : Event2()
        object Dismiss : Event2()
        object RemovePromo : Event2()
        object AddPromoCode : Event2()
        object ToggleGooglePay : Event2()
        object Retry : Event2()
        data class SetConsentResults(@JvmField val agreementResult: ConsentResult) : Event2()

    }

    /**
     * The parent supplies both streams: the Rib pushes Event2 values into events and subscribes to
     * viewModels for Model updates.
     */
    interface Dependencies : ScopeProvider {
        val events: Consumer<Event2>
        val viewModels: ObservableSource<Model>
    }

    /**
     * The suppression lets this public class expose parameter and property types that are less
     * visible than itself.
     */
    @Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
    class Params(
        val viewFactory: Screen.ViewFactory = PaymentScreenView.ViewFactoryImpl(),
        val configuration: TransitionHandler<PaymentInformationRouter.Configuration>? =
            Slider(Gravity.TOP, condition = isOverlay)
    ) {
        // Applies only to overlay configurations.
        object isOverlay : (TransitionElement<*>) -> Boolean {
            /**
             * The star projection lets this test elements of any configuration type by checking
             * the runtime class with `is`.
             */
            override fun invoke(value: TransitionElement<*>) =
                value.configuration is PaymentInformationRouter.Configuration.Overlay
        }
    }

}
