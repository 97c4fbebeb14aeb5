package booking.reserveandpay

import com.privovik.squire.data.features.booking.ReservationMode
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature

/**
 * What the reserve-and-pay step reports to the booking flow: closing dismisses it, and a finished
 * payment books for the customer: reserved without payment details, paid with the chosen method
 * (Google Pay, a saved card), or with the new card's token. The agreements, the marketing consent
 * and the method chooser stay inside the step, and a failure stays on the form.
 */
object OutputMapper : (ReserveAndPayFeature.Output) -> ReserveAndPayContract.Output? {
    override fun invoke(news: ReserveAndPayFeature.Output): ReserveAndPayContract.Output? = when (news) {
        is ReserveAndPayFeature.Output.Closed -> ReserveAndPayContract.Output.Dismiss
        is ReserveAndPayFeature.Output.Paid -> news.customer?.let { customer ->
            when {
                news.reservationMode == ReservationMode.ReservationWithoutPaymentInfo ->
                    ReserveAndPayContract.Output.ReserveWithMethod(customer, news.type)
                news.type != null -> ReserveAndPayContract.Output.PayWithMethod(customer, news.type)
                else -> ReserveAndPayContract.Output.SubmitCustomer(customer, news.token)
            }
        }
        else -> null
    }
}
