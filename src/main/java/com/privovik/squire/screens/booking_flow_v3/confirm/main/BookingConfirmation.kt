/*
 * Holds the state, inputs and pure helpers of the booking confirmation screen, where an Event
 * leads to a copied State and, at times, an effect. Updates travel on an UpdateChannel, and
 * HandleInput wraps one so it can be handled as an Event. Outcomes leave as a Result:
 * confirmBooking wraps one in a NotifyParentEffect and makes the screen fullscreen. State is
 * Parcelable and holds the contact section, the payment choices and the loading flags.
 * bookButtonEnabled is stored rather than computed, so it changes only when a State passes through
 * withBookButtonEnabled.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

import android.os.Parcelable
import com.privovik.alerts.AlertShower
import com.privovik.common.data.payment.cards.PaymentCard
import com.privovik.common.data.payment.cards.StripeCardInfo
import com.privovik.squire.data.GooglePayException
import com.privovik.squire.data.GooglePayService
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import com.privovik.squire.data.features.customers.Customer
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.booking.data.PriceInformation
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation
import com.privovik.squire.screens.booking_flow_v3.confirm.main.data.BookingConfirmationArgs
import booking.confirm.NotifyParentEffect
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.IgnoredOnParcel
import app.error.text.ListEmission
import com.github.terrakok.cicerone.Router
import app.di.ScreenStateSource
import app.state.Update as Next
import app.state.newStateWithEffect

object BookingConfirmation {

    /**
     * Everything the screen reacts to: taps, contact form messages, loaded customer and card
     * results, Google Pay outcomes, and wrapped Updates.
     */
    sealed class Event {
        object Init : Event()
        data class OnContactInformationPropertyChanged(val msg: ContactInformation.Message) : Event()
        data class OnPaymentMethodClicked(val paymentMethodId: String) : Event()
        object Retry : Event()
        object Reset : Event()
        object Dismiss : Event()
        object Close : Event()
        data class HandleInput(val input: Update) : Event()
        data class CustomerResult(val customer: Customer?) : Event()
        data class PaymentCardsResult(val result: ListEmission<List<PaymentCard>>) : Event()
        data class ChangeTopRightAction(val topRightAction: TopRightAction) : Event()
        data class GooglePayAvailabilityResult(val isAvailable: Boolean) : Event()
        data class GooglePayFailed(val error: GooglePayException) : Event()
        data class GooglePaySucceeded(val customer: Customer, val paymentToken: String) : Event()
        /** Google Pay was closed without a payment. */
        object GooglePayCancelled : Event()
        /** A tap on the signed-in customer's contact card: their details are to be edited. */
        object OnContactInformationClicked : Event()

    }

    /**
     * Inputs that come as data rather than as taps; the customer and payment method creation carry
     * their progress as a ListEmission.
     */
    sealed class Update {
        data class CustomerUpdate(val customerLce: ListEmission<Customer>) : Update()
        data class PaymentMethodCreation(
            val paymentMethodLce: ListEmission<PaymentMethod>,
            val cardInfo: StripeCardInfo,
            val shouldBookDirectly: Boolean
        ) : Update()

        data class PaymentMethodSelected(val paymentMethod: PaymentMethod) : Update()
        object Confirm: Update()
        object Cancel: Update()

    }

    /**
     * What the screen gives its parent through ResultListener.onResult; CreateNewCreditCard
     * accepts a null customer id.
     */
    sealed class Result {
        data class CreateNewCreditCard(val customerId: String?) : Result()
        /** The contact edit (BribeVex) is to open for [customer]. */
        data class EditContactInformation(val customer: Customer) : Result()
        data class ConfirmationSucceeded(val customerInfo: CustomerInfo, val paymentMethod: PaymentMethod) : Result()
        data class ConfirmationInProgressWithNewPaymentMethod(
            val customerInfo: CustomerInfo,
            val paymentMethodLce: ListEmission<PaymentMethod>
        ) : Result()
    }

    /**
     * Each instance delegates to its own MutableSharedFlow built with default arguments, so it has
     * no replay and an update emitted while nothing collects is not kept.
     */
    class UpdateChannel : MutableSharedFlow<Update> by MutableSharedFlow()

    class Deps @Inject constructor(
            val args: BookingConfirmationArgs,
            @JvmField
            val router: Router,
            val inputs: UpdateChannel,
            authFeature: AuthorizationFeature,
            val currentCustomerV3Repository: CurrentCustomerV3Repository,
            val customersRepository: CustomersRepository,
            @JvmField
            val errorDelegate: ErrorDelegate,
            @JvmField
            val alertShowerInputs: AlertShower.AlertEvent,
            val googlePayService: GooglePayService,
            val activityResult: ScreenStateSource,
            val parentListener: ResultListener
    )


    interface ResultListener {
        fun onResult(bookingResult: Result)

        /** [onResult] under the name the screen's notify effect calls. */
        fun emit(bookingResult: Result) = onResult(bookingResult)
    }

    /**
     * Only shop and priceInformation must be given; the rest start as Idle contact info, empty
     * payment info, a disabled book button, no loading and a Close action.
     */
    @Parcelize
    data class State(
            val shop: Shop,
            val priceInformation: PriceInformation,
            val yourInformation: YourInformation = YourInformation.Idle,
            val paymentMethodsInfo: PaymentMethodsInfo = PaymentMethodsInfo(),
            val bookButtonEnabled: Boolean = false,
            val fullscreen: Boolean = false,
            val childLoading: Boolean = false,
            val topRightAction: TopRightAction = TopRightAction.Close
    ) : Parcelable {

        /**
         * By default nothing is selected, no cards are loaded, and neither Google Pay nor pay in
         * person is offered.
         */
        @Parcelize
        data class PaymentMethodsInfo(
                val selectedPaymentMethod: PaymentMethod? = null,
                val cardInCreation: StripeCardInfo? = null,
                val stripeCards: List<PaymentMethod.StripeCard> = listOf(),
                val paymentCards: List<PaymentCard> = listOf(),
                val paymentCardsLoading: Boolean = false,
                val googlePayAvailable: Boolean = false,
                val payInPerson: Boolean = false
        ): Parcelable {
            /** The chosen method, under the name the screen's fragment reads. */
            val selected: PaymentMethod? get() = selectedPaymentMethod

            /** Whether the saved cards are still loading, under the name the screen's fragment reads. */
            val isLoading: Boolean get() = paymentCardsLoading

            /** The methods to choose from, under the name the screen's fragment calls. */
            fun methods(): List<PaymentMethod> = getPaymentMethods()

            /**
             * Builds a new list on each call, with Google Pay first, then the saved payment cards
             * wrapped as PaymentMethod.PaymentCard, then the Stripe cards. For example, Google Pay
             * available, two payment cards and one Stripe card give [GooglePay, PaymentCard,
             * PaymentCard, StripeCard]. selectedPaymentMethod, cardInCreation and payInPerson do
             * not change the list, and with nothing available it is empty.
             */
            fun getPaymentMethods(): List<PaymentMethod> {
                val paymentMethods: ArrayList<PaymentMethod> = arrayListOf()
                if (googlePayAvailable) {
                    paymentMethods.add(PaymentMethod.GooglePay())
                }
                paymentMethods.addAll(paymentCards.map { PaymentMethod.PaymentCard(it) })
                paymentMethods.addAll(stripeCards)
                return paymentMethods
            }
        }
    }

    /**
     * The contact section: Idle, a known customer, a form for a new one, or a known customer shown
     * with an edited copy beside the real one.
     */
    @Parcelize
    sealed class YourInformation : Parcelable {
        object Idle : YourInformation()
        data class Existed(val customer: Customer): YourInformation()
        data class New(val state: ContactInformation.State) : YourInformation() {
            /**
             * Taken from state.isValid when the object is built; it is left out of the parcel but
             * is computed again from the restored state.
             */
            @IgnoredOnParcel val childLoading = state.isValid
        }
        data class ExistedUpdating(val realCustomer: Customer, val tempCustomer: Customer) : YourInformation()

    }

    enum class TopRightAction {
        Close, Loading, Success
    }

    /**
     * Next is the state library's Update, imported under another name because this object declares
     * its own Update.
     */
    fun confirmBooking(state: State, result: Result): Next<State, Event, Deps> =
        newStateWithEffect(
            state.copy(fullscreen = true),
            NotifyParentEffect(result)
        )

    /**
     * Needs no child loading, a selected method, and either Existed contact info, New info whose
     * childLoading is true, or Google Pay as the method. For example, Idle info with a payment
     * card gives false, and the same Idle info with Google Pay gives true. ExistedUpdating counts
     * as not ready unless Google Pay is chosen.
     */
    fun withBookButtonEnabled(state: State): State {
        val paymentMethod = state.paymentMethodsInfo.selectedPaymentMethod
        return state.copy(
            bookButtonEnabled = !state.childLoading && paymentMethod != null &&
                    (when(state.yourInformation) {
                        is YourInformation.Existed -> true
                        is YourInformation.New -> (state.yourInformation as? YourInformation.New)?.childLoading ?: false
                        else -> false
                    }
                 || paymentMethod is PaymentMethod.GooglePay)
        )
    }

}
