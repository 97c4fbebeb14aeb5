package booking.reserveandpay

import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature

/**
 * What the reserve-and-pay form's events ask the feature for (the same wishes feed the step's
 * analytics): pay with the card entered, pay with the chosen method from the short form's
 * footer, go on after the form is submitted, close, take a changed contact field, or choose another payment method (the
 * short form's payment row). The consent answer carries no wish.
 */
object LoadMapper : (ContactFormContract.ContactFormEvent) -> ReserveAndPayFeature.Wish? {
    override fun invoke(event: ContactFormContract.ContactFormEvent): ReserveAndPayFeature.Wish? = when (event) {
        is ReserveAndPayContract.Event.PayClicked -> ReserveAndPayFeature.Wish.Pay(event.cardParams, false)
        is ReserveAndPayEvent.Footer.Pay -> ReserveAndPayFeature.Wish.PayConfirm
        is ContactFormEvent.Action.Submit -> ReserveAndPayFeature.Wish.Continue
        is ContactFormEvent.Action.Dismiss -> ReserveAndPayFeature.Wish.Close
        is ContactFormEvent.FieldChanged -> ReserveAndPayFeature.Wish.UpdateContact(event.field, event.text)
        is ReserveAndPayContract.Event.ButtonClicked -> ReserveAndPayFeature.Wish.ChangePaymentMethod
        else -> null
    }
}
