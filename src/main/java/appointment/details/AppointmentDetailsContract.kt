package appointment.details

import com.privovik.resources.Text
import com.privovik.squireui.rows.RowPayment

/**
 * The appointment details view: a [CheckoutState] that renders [AppointmentDetailsState] and
 * sends [Event]s. Every event is both a [CheckoutState.Event] (for the feature and the tracker) and
 * a [CheckoutState.Action] (for the interactor's view events).
 */
interface AppointmentDetailsContract : CheckoutState {

    abstract class Event : CheckoutState.Event, CheckoutState.Action

    /** Requests of the details card itself. */
    sealed class Action : Event() {
        object Dismiss : Action()
        object Retry : Action()
        object Confirm : Action()
        object Back : Action()
        data class Expanded(val expanded: Boolean) : Action()
    }

    /** Gives the view factory for an event; the details view has one. */
    interface EventMapper : (Any?) -> Any?

    /** What the details view shows; [CheckoutState.Content] is the one implementation. */
    abstract class AppointmentDetailsState {
        abstract val isLoading: Boolean
        /** The confirmation code. */
        abstract val shippingText: String
        abstract val shopId: String
        abstract val shopAddress: String
        /** The shop's name. */
        abstract val title: String
        /** The barber's name. */
        abstract val customerName: String
        /** The services booked. */
        abstract val address: String
        /** The date and time. */
        abstract val zipCode: String
        abstract val isRecurring: Boolean
        abstract val recurringWeeks: Int
        abstract val subtotal: String
        abstract val taxes: String
        abstract val total: String
        abstract val showTip: Boolean
        abstract val tipValue: Text?
        abstract val tipEnabled: Boolean
        abstract val canAddPromoCode: Boolean
        abstract val promoCodeValue: String?
        abstract val showPromoCode: Boolean
        abstract val showMembershipDiscounts: Boolean
        abstract val membershipDiscounts: Text?
        abstract val showRefunds: Boolean
        abstract val refunds: String
        /** Name and amount of each tax. */
        abstract val items: List<Pair<String, String>>
        abstract val showItems: Boolean
        abstract val paymentSource: RowPayment.PaymentSource?
        abstract val giftCardSource: RowPayment.PaymentSource?
        abstract val isBottomSheetVisible: Boolean
        abstract val showCancelCard: Boolean
        abstract val isCancelled: Boolean
        abstract val isRebooked: Boolean
        abstract val showCancelAction: Boolean
        abstract val mapImageUrl: String?
    }
}
