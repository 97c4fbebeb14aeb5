package ui.booking.confirmation

import android.view.View
import android.view.ViewGroup
import app.viewbinding.CheckoutFormBinding
import com.badoo.ribs.core.view.RibView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Consumer

/**
 * The booking confirmation screen: shows a [BookingConfirmationViewModel2.ViewState] on the views
 * that [RibBookingConfirmationBinder] binds, and sends its clicks as
 * [BookingConfirmationViewModel2.Event]s.
 *
 * The binding is the shared [CheckoutFormBinding]; the binder hands it the confirmation layout's
 * views by position, so its fields hold these views: title = appointment_reserved,
 * icon = confirmationRibbon, price = confirmation_value, promoCode = barber, header = serviceName,
 * state = time, checkout = shop_name, taxes = shop_address, total = shop_directions,
 * paymentDetails = payment, paymentCard = additionalPayment, layout = sign_in_request,
 * footer = hey_name, hint = send_code, phoneNumber = recurringSettings, paymentTotals = setRecurring,
 * label = addToCalendar, subtitle = book_another, address = subtotal, city = taxes, zipPostalCode = tip,
 * name = membershipDiscounts, emailAddress = promoDiscount, cardNumberField = totalPrice,
 * expiryDateField = waiting_list_postition, closeButton = close_button.
 */
class BindingResult<T : CheckoutFormBinding>(
    @JvmField val binding: T,
    private val events: PublishRelay<BookingConfirmationViewModel2.Event>,
) : RibView, BookingConfirmationViewModel2,
    ObservableSource<BookingConfirmationViewModel2.Event>,
    Consumer<BookingConfirmationViewModel2.ViewState> {

    /** The form with the mask of the arguments left at their defaults: bit 1 makes a new relay. */
    constructor(binding: T, events: PublishRelay<BookingConfirmationViewModel2.Event>?, defaultsMask: Int) :
        this(binding, if (defaultsMask and 2 != 0 || events == null) PublishRelay.create() else events)

    override val androidView: ViewGroup = binding.root

    init {
        binding.closeButton.setOnClickListener { events.accept(BookingConfirmationViewModel2.Event.Dismiss.INSTANCE) }
        binding.total.setOnClickListener { events.accept(BookingConfirmationViewModel2.Event.GetDirections.INSTANCE) }
        binding.subtitle.setOnClickListener { events.accept(BookingConfirmationViewModel2.Event.Share.INSTANCE) }
        binding.hint.setOnClickListener { events.accept(BookingConfirmationViewModel2.Event.ClearSignIn.INSTANCE) }
        binding.layout.setOnClickListener { events.accept(BookingConfirmationViewModel2.Event.SignIn.INSTANCE) }
        binding.paymentTotals.setOnClickListener { events.accept(BookingConfirmationViewModel2.Event.Recurring.INSTANCE) }
        binding.phoneNumber.setOnRowClickListener { events.accept(BookingConfirmationViewModel2.Event.Recurring.INSTANCE) }
        binding.label.setOnClickListener { events.accept(BookingConfirmationViewModel2.Event.AddToCalendar.INSTANCE) }
        binding.cardNumberField.setOnRowClickListener { events.accept(BookingConfirmationViewModel2.Event.PriceBreakdown.INSTANCE) }
    }

    override fun subscribe(observer: Observer<in BookingConfirmationViewModel2.Event>) {
        events.subscribe(observer)
    }

    override fun accept(state: BookingConfirmationViewModel2.ViewState) {
        val context = binding.root.context
        if (state.title != 0) binding.title.setText(state.title)
        if (state.ribbon != 0) binding.icon.setImageResource(state.ribbon)
        binding.price.text = state.confirmationCode.orEmpty()
        binding.promoCode.setInput(state.barberName)
        binding.header.text = state.serviceNames.orEmpty()
        if (state.dateLabel != 0) binding.state.setLabel(context.getString(state.dateLabel))
        binding.state.setInput(state.date)
        binding.checkout.text = state.shop?.name.orEmpty()
        binding.taxes.text = state.shop?.address?.toLineSeparatedString().orEmpty()

        binding.paymentDetails.visible(state.payment != null)
        state.payment?.let { binding.paymentDetails.setPaymentSource(it) }
        binding.paymentCard.visible(state.giftCardPayment != null)
        state.giftCardPayment?.let { binding.paymentCard.setPaymentSource(it) }

        binding.layout.visible(state.showSignIn)
        binding.footer.text = state.customer?.firstName.orEmpty()
        binding.hint.isEnabled = !state.signInProcessing

        binding.phoneNumber.visible(state.isRecurring)
        binding.phoneNumber.setInput(state.recurrEveryNumDays.toString())
        binding.paymentTotals.visible(state.isBooked && !state.isRecurring)
        binding.label.visible(state.isBooked)
        binding.expiryDateField.visible(!state.isBooked)
        binding.expiryDateField.setInput(state.numberInLine)

        binding.cardNumberField.setInput(state.total)
        binding.address.visible(state.showPriceBreakdown)
        binding.address.setInput(state.serviceTotal)
        binding.city.visible(state.showTaxes)
        binding.city.setInput(state.taxTotal)
        binding.zipPostalCode.visible(state.showTip)
        binding.zipPostalCode.setInput(state.tipAmount)
        binding.name.visible(state.showDiscount)
        binding.name.setInput(state.discountTotal)
        binding.emailAddress.visible(state.showPromo)
        binding.emailAddress.setInput(state.promoTotal)
    }

    private fun View.visible(shown: Boolean) {
        visibility = if (shown) View.VISIBLE else View.GONE
    }
}
