package booking.reserveandpay

import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature

/**
 * What the reserve-and-pay form's events ask the feature for (the same wishes feed the step's
 * analytics): pay with the card entered, pay with the chosen method from the short form's
 * footer, go on after the form is submitted, close, or take a changed contact field. Other events (the consent answer, the
 * generic button) carry no wish.
 */
object LoadMapper : (ContactFormContract.ContactFormEvent) -> ReserveAndPayFeature.Wish? {
    override fun invoke(event: ContactFormContract.ContactFormEvent): ReserveAndPayFeature.Wish? = when (event) {
        is ReserveAndPayContract.Event.PayClicked -> ReserveAndPayFeature.Wish.Pay(event.cardParams, false)
        is ReserveAndPayEvent.Footer.Pay -> ReserveAndPayFeature.Wish.PayConfirm
        is ContactFormEvent.Action.Submit -> ReserveAndPayFeature.Wish.Continue
        is ContactFormEvent.Action.Dismiss -> ReserveAndPayFeature.Wish.Close
        is ContactFormEvent.FieldChanged -> ReserveAndPayFeature.Wish.UpdateContact(event.field, event.text)
        else -> null
    }
}
