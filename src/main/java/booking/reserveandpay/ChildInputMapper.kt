package booking.reserveandpay

import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature

/**
 * What the parent tells the reserve-and-pay step, as the feature's wish: the booking to pay sets
 * the form up. The parent hands over no consent; the form learns it when the customer answers.
 */
object ChildInputMapper : (ReserveAndPayContract.Input) -> ReserveAndPayFeature.Wish? {
    override fun invoke(input: ReserveAndPayContract.Input): ReserveAndPayFeature.Wish? = when (input) {
        is ReserveAndPayContract.Input.Setup -> ReserveAndPayFeature.Wish.Setup(input, null)
    }
}
