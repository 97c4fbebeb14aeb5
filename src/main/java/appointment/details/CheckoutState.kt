/*
 * The details view is a RibView that is also an ObservableSource of events and a Consumer of
 * state: the RIB feeds it states through accept and subscribes to the events it emits. Every class
 * nested under Event and Action extends AppointmentDetailsContract.Event, so each is at once a
 * CheckoutState.Event and a CheckoutState.Action. Open parents let a handler match a whole family
 * by type. Content is the state the view receives, and its getters rename its fields to the
 * abstract state's property names. Its second constructor takes defaults from two bit masks: a
 * clear bit keeps the passed value and asserts that a passed object is non-null, so a null with a
 * clear bit throws. For example, mask 8192 (bit 13) makes tipCanBeModified true whatever was
 * passed, and bit 31 is tested through the sign bit of mask.
 */
package appointment.details

import com.badoo.ribs.core.view.RibView
import com.privovik.entities.Location
import com.privovik.resources.Text
import com.privovik.squireui.rows.RowPayment
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The appointment details view as the RIB and its bindings see it: it shows [Content] and sends
 * [Event]s, which EventActionMapper turns into the feature's events and the tracker logs. An event
 * that the feature knows under a more general name extends that one (a confirmed cancel is a
 * cancel, closing is going back).
 */
interface CheckoutState : RibView, ObservableSource<AppointmentDetailsContract.Event>,
    Consumer<AppointmentDetailsContract.AppointmentDetailsState> {

    /**
     * None of these classes overrides equals, so two AddCode instances are unequal and receivers
     * must match by type.
     */
    interface Event {
        /**
         * Open so that StartBooking can extend it; a type check for Rebook also matches
         * StartBooking.
         */
        open class Rebook : AppointmentDetailsContract.Event()
        /** Book again from a past appointment. */
        class StartBooking : Rebook()
        /**
         * AddCode and RemoveCode both extend this, so one check on EditPayment covers adding and
         * removing a promo code.
         */
        open class EditPayment : AppointmentDetailsContract.Event()
        class AddCode : EditPayment()
        class RemoveCode : EditPayment()
        /**
         * SendMessage is a CallShop, so a CallShop branch also receives the send-message row's
         * clicks.
         */
        open class CallShop : AppointmentDetailsContract.Event()
        class SendMessage : CallShop()
        /**
         * Reschedule is sent on its own by the reschedule row and is also the parent of
         * SetRecurring, so a Reschedule branch also catches the repeat row.
         */
        open class Reschedule : AppointmentDetailsContract.Event()
        class SetRecurring : Reschedule()
        open class ShareAppointment : AppointmentDetailsContract.Event()
        class AddToCalendar : ShareAppointment()
        /**
         * GetDirections extends Directions, so a Directions branch matches the directions link.
         */
        open class Directions : AppointmentDetailsContract.Event()
        class GetDirections : Directions()
        class AddTip : AppointmentDetailsContract.Event()
        class ViewShop : AppointmentDetailsContract.Event()
        open class OpenMap : AppointmentDetailsContract.Event()
        class ToggleTaxes : AppointmentDetailsContract.Event()
        /** The first cancel asks for a confirmation; [confirmed] marks the one that confirms. */
        open class Cancel(@JvmField val confirmed: Boolean) : AppointmentDetailsContract.Event()
        /**
         * It always passes true, so confirmed is true on every CancelYes. A plain Cancel sets its
         * flag when it is built, and a branch on Cancel sees both kinds.
         */
        class CancelYes : Cancel(true)
        /**
         * The value is untyped and may be null, so the receiver has to check and cast it.
         */
        class ChangeTip(@JvmField val value: Any?) : AppointmentDetailsContract.Event()
        class Retry : AppointmentDetailsContract.Event()
        open class Back : AppointmentDetailsContract.Event()
        /**
         * Close is a Back, so a handler that tests Back first also takes the close button; test
         * Close before Back to tell them apart.
         */
        class Close : Back()
    }

    /** The primary and secondary buttons, fields, options and switches of a checkout card. */
    interface Action {
        /**
         * Each object here is a single instance, so it can be matched by equality or by identity.
         */
        object Primary : AppointmentDetailsContract.Event()
        object Secondary : AppointmentDetailsContract.Event()
        object Field : AppointmentDetailsContract.Event()
        object OtherField : AppointmentDetailsContract.Event()
        object Info : AppointmentDetailsContract.Event()
        object Option : AppointmentDetailsContract.Event()
        object Header : AppointmentDetailsContract.Event()
        object Footer : AppointmentDetailsContract.Event()
        /**
         * A data class, so equality follows on: Switch(true) equals any other Switch(true).
         */
        data class Switch(val on: Boolean) : AppointmentDetailsContract.Event()
    }

    /** A loaded appointment as the details view shows it; texts are formatted already. */
    class Content(
        @JvmField val confirmationCode: String,
        @JvmField val id: String,
        @JvmField val shopName: String,
        @JvmField val fullAddress: String,
        @JvmField val location: Location,
        @JvmField val barberName: String,
        @JvmField val serviceNames: String,
        @JvmField val dateText: String,
        @JvmField val promoText: String,
        @JvmField val refundText: String,
        @JvmField val serviceTotal: String,
        @JvmField val taxTotal: String,
        @JvmField val tip: Text,
        @JvmField val tipCanBeModified: Boolean,
        @JvmField val totalText: String,
        @JvmField val taxLines: List<Pair<String, String>>,
        @JvmField val cancelled: Boolean,
        @JvmField val past: Boolean,
        /** The cancel confirmation card shows (the feature's dismissRequested). */
        @JvmField val cancelRequested: Boolean,
        @JvmField val recurrEveryNumWeeks: Int,
        @JvmField val showRebook: Boolean,
        @JvmField val canAddPromo: Boolean,
        @JvmField val hasPromo: Boolean,
        @JvmField val hasRefund: Boolean,
        @JvmField val showReschedule: Boolean,
        @JvmField val showCancel: Boolean,
        @JvmField val editable: Boolean,
        @JvmField val loading: Boolean,
        @JvmField val payment: RowPayment.PaymentSource?,
        @JvmField val giftCard: RowPayment.PaymentSource?,
        @JvmField val mapUrl: String?,
        @JvmField val customerCanCancel: Boolean,
        @JvmField val tipAllowed: Boolean,
        @JvmField val hasMembershipDiscount: Boolean,
        @JvmField val membershipDiscountText: Text
    ) : AppointmentDetailsContract.AppointmentDetailsState() {

        /**
         * The constructor with default values: each argument whose bit is set in [mask] (arguments
         * 0 to 31) or [mask2] (32 on) takes its default instead of the value passed.
         */
        constructor(
            confirmationCode: String?, id: String?, shopName: String?, fullAddress: String?, location: Location?,
            barberName: String?, serviceNames: String?, dateText: String?, promoText: String?, refundText: String?,
            serviceTotal: String?, taxTotal: String?, tip: Text?, tipCanBeModified: Boolean, totalText: String?,
            taxLines: List<Pair<String, String>>?, cancelled: Boolean, past: Boolean, cancelRequested: Boolean,
            recurrEveryNumWeeks: Int, showRebook: Boolean, canAddPromo: Boolean, hasPromo: Boolean, hasRefund: Boolean,
            showReschedule: Boolean, showCancel: Boolean, editable: Boolean, loading: Boolean,
            payment: RowPayment.PaymentSource?, giftCard: RowPayment.PaymentSource?, mapUrl: String?,
            customerCanCancel: Boolean, tipAllowed: Boolean, hasMembershipDiscount: Boolean,
            membershipDiscountText: Text?, mask: Int, mask2: Int, marker: DefaultConstructorMarker?
        ) : this(
            if (mask and (1 shl 0) != 0) "" else confirmationCode!!,
            if (mask and (1 shl 1) != 0) "" else id!!,
            if (mask and (1 shl 2) != 0) "" else shopName!!,
            if (mask and (1 shl 3) != 0) "" else fullAddress!!,
            if (mask and (1 shl 4) != 0) Location() else location!!,
            if (mask and (1 shl 5) != 0) "" else barberName!!,
            if (mask and (1 shl 6) != 0) "" else serviceNames!!,
            if (mask and (1 shl 7) != 0) "" else dateText!!,
            if (mask and (1 shl 8) != 0) "" else promoText!!,
            if (mask and (1 shl 9) != 0) "" else refundText!!,
            if (mask and (1 shl 10) != 0) "" else serviceTotal!!,
            if (mask and (1 shl 11) != 0) "" else taxTotal!!,
            if (mask and (1 shl 12) != 0) Text.PlainText("") else tip!!,
            if (mask and (1 shl 13) != 0) true else tipCanBeModified,
            if (mask and (1 shl 14) != 0) "" else totalText!!,
            if (mask and (1 shl 15) != 0) emptyList() else taxLines!!,
            if (mask and (1 shl 16) != 0) false else cancelled,
            if (mask and (1 shl 17) != 0) false else past,
            if (mask and (1 shl 18) != 0) false else cancelRequested,
            if (mask and (1 shl 19) != 0) 0 else recurrEveryNumWeeks,
            if (mask and (1 shl 20) != 0) false else showRebook,
            if (mask and (1 shl 21) != 0) false else canAddPromo,
            if (mask and (1 shl 22) != 0) false else hasPromo,
            if (mask and (1 shl 23) != 0) false else hasRefund,
            if (mask and (1 shl 24) != 0) false else showReschedule,
            if (mask and (1 shl 25) != 0) false else showCancel,
            if (mask and (1 shl 26) != 0) false else editable,
            if (mask and (1 shl 27) != 0) false else loading,
            if (mask and (1 shl 28) != 0) null else payment,
            if (mask and (1 shl 29) != 0) null else giftCard,
            if (mask and (1 shl 30) != 0) null else mapUrl,
            if (mask and (1 shl 31) != 0) true else customerCanCancel,
            if (mask2 and (1 shl 0) != 0) true else tipAllowed,
            if (mask2 and (1 shl 1) != 0) false else hasMembershipDiscount,
            if (mask2 and (1 shl 2) != 0) Text.PlainText("") else membershipDiscountText!!
        )

        // Each getter reads one Content field with no computation, except isRecurring, showItems
        // and showCancelAction.
        override val isLoading: Boolean get() = loading
        override val shippingText: String get() = confirmationCode
        // These getters only rename: shopId, shopAddress and title read id, fullAddress and
        // shopName.
        override val shopId: String get() = id
        override val shopAddress: String get() = fullAddress
        override val title: String get() = shopName
        // customerName, address and zipCode carry barberName, serviceNames and dateText.
        override val customerName: String get() = barberName
        override val address: String get() = serviceNames
        override val zipCode: String get() = dateText
        /** Upcoming appointments offer a repeat; the weeks tell whether one is set. */
        override val isRecurring: Boolean get() = !cancelled && !past
        // Passed through unchanged; the defaults constructor sets 0.
        override val recurringWeeks: Int get() = recurrEveryNumWeeks
        override val subtotal: String get() = serviceTotal
        override val taxes: String get() = taxTotal
        override val total: String get() = totalText
        // showTip reads tipAllowed, while tipEnabled reads tipCanBeModified, so a tip row can show
        // yet not be editable. The defaults constructor sets both to true.
        override val showTip: Boolean get() = tipAllowed
        // Narrows the abstract Text? to non-null, since the tip constructor parameter is non-null.
        override val tipValue: Text get() = tip
        override val tipEnabled: Boolean get() = tipCanBeModified
        override val canAddPromoCode: Boolean get() = canAddPromo
        // Narrowed to a non-null String; whether it shows is decided by showPromoCode, not by this
        // value.
        override val promoCodeValue: String get() = promoText
        override val showPromoCode: Boolean get() = hasPromo
        override val showMembershipDiscounts: Boolean get() = hasMembershipDiscount
        override val membershipDiscounts: Text get() = membershipDiscountText
        override val showRefunds: Boolean get() = hasRefund
        override val refunds: String get() = refundText
        override val items: List<Pair<String, String>> get() = taxLines
        /** The feature has no taxes toggle (EventActionMapper drops ToggleTaxes): the breakdown stays folded. */
        override val showItems: Boolean get() = false
        // The payment and gift card sources stay nullable, and the defaults constructor sets both
        // to null.
        override val paymentSource: RowPayment.PaymentSource? get() = payment
        override val giftCardSource: RowPayment.PaymentSource? get() = giftCard
        // Both read cancelRequested, so the bottom sheet and the cancel card show and hide
        // together.
        override val isBottomSheetVisible: Boolean get() = cancelRequested
        override val showCancelCard: Boolean get() = cancelRequested
        override val isCancelled: Boolean get() = cancelled
        override val isRebooked: Boolean get() = showRebook
        // Needs both flags: showCancel true with customerCanCancel false hides the cancel action.
        override val showCancelAction: Boolean get() = showCancel && customerCanCancel
        // Nullable; the defaults constructor gives null.
        override val mapImageUrl: String? get() = mapUrl
    }
}
