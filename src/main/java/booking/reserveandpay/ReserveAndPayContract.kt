package booking.reserveandpay

import app.clock.ZonedDateTimeWrapper
import com.badoo.ribs.core.Rib
import com.privovik.entities.Customer
import com.privovik.entities.SelectedPaymentType
import com.privovik.resources.Text
import com.privovik.squire.ribs.booking_flow.marketing_consent.ConsentResult
import com.stripe.android.model.CardParams
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import java.util.Currency
import toothpick.Scope

/**
 * Reserve and pay, the last step of the RIB booking flow: the customer's details, the payment
 * method (saved card, new card, Google Pay or none when reserving), the agreements and the
 * marketing consent, then the booking.
 */
interface ReserveAndPayContract : Rib {

    interface Dependency {
        fun getScope(): Scope

        /** What the parent knows about the booking. */
        fun getState(): ObservableSource<Input>

        fun getEvents(): Consumer<Output>
    }

    sealed class Input {
        /**
         * The booking to pay: its shop and barber, the total in cents, the cancellation policy,
         * the known customer, and whether it is a waiting-list request, the customer is signed in
         * and Google Pay can be used.
         */
        data class Setup(
            @JvmField val shopInfo: ShopInfo,
            @JvmField val barberInfo: BarberInfo,
            @JvmField val total: Int,
            @JvmField val cancellationPolicy: ZonedDateTimeWrapper?,
            @JvmField val customer: Customer?,
            @JvmField val isWaitingList: Boolean,
            @JvmField val userAuthorized: Boolean,
            @JvmField val canPayWithGoogle: Boolean,
        ) : Input() {
            data class ShopInfo(
                @JvmField val id: String,
                @JvmField val name: String,
                @JvmField val brandName: String?,
                @JvmField val currency: Currency,
                @JvmField val adultsOnly: Boolean,
            )

            data class BarberInfo(
                @JvmField val id: String,
                @JvmField val firstName: String,
                @JvmField val advanceCancelMinutes: Int?,
                @JvmField val canCustomerCancel: Boolean?,
            )
        }
    }

    sealed class Output {
        object Dismiss : Output()
        object StartProcessing : Output()
        object Processed : Output()

        /** A new customer, with the token of the card entered. */
        data class SubmitCustomer(@JvmField val customer: Customer, @JvmField val token: String?) : Output()

        /** A known customer, with the token of the card entered. */
        data class ConfirmCustomer(@JvmField val customer: Customer, @JvmField val token: String?) : Output()

        data class PayWithMethod(@JvmField val customer: Customer, @JvmField val paymentOption: SelectedPaymentType) : Output()

        data class ReserveWithMethod(@JvmField val customer: Customer, @JvmField val paymentOption: SelectedPaymentType?) : Output()

        data class ConsentReceived(@JvmField val consentResult: ConsentResult) : Output()
    }

    /** What the reserve-and-pay form reports; a kind of form event. */
    sealed class Event : ContactFormContract.ContactFormEvent() {
        /** Pay was pressed, with the card entered when there is one. */
        data class PayClicked(@JvmField val cardParams: CardParams?) : Event()
        data class ConsentReceived(@JvmField val result: ConsentResult) : Event()
        object ButtonClicked : Event()
    }
}
