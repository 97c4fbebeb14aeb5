/*
 * Turns the reserve-and-pay state and an optional card into the next feature effect, run as a
 * Callable. Branches are tried in order and the first match wins, so reservation mode outranks the
 * processing flag and the selected payment type. Card tokens come from the feature's Stripe client
 * through a synchronous call, which blocks the calling thread.
 */
package app.booking.payment2

import com.privovik.squire.data.features.booking.ReservationMode
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature
import com.stripe.android.model.CardParams

import java.util.concurrent.Callable

class PaymentCallable(
    private val state: ReserveAndPayFeature.State,
    private val cardParams: CardParams?,
    private val reserveAndPayFeature: ReserveAndPayFeature.ActorImpl
) : Callable<ReserveAndPayFeature.Effect> {

    override fun call(): ReserveAndPayFeature.Effect = when {
        // Reserving without payment info always yields an error with no payment type, whatever the
        // card.
        state.reservationMode == ReservationMode.ReservationWithoutPaymentInfo ->
            ReserveAndPayFeature.Effect.Error(null)

        // With payment info, a missing card and a null token both give an Error carrying the
        // selected payment type.
        state.reservationMode == ReservationMode.ReservationWithPaymentInfo -> {
            val ref = cardParams?.let {
                reserveAndPayFeature.stripe.createCardTokenSynchronous(it)
            }
            if (ref == null) {
                ReserveAndPayFeature.Effect.Error(state.selectedPaymentType)
            } else {
                ReserveAndPayFeature.Effect.Success(ref.id)
            }
        }

        state.isProcessing ->
            ReserveAndPayFeature.Effect.Processing(null)

        state.selectedPaymentType != null ->
            ReserveAndPayFeature.Effect.PaymentTypeSelected(state.selectedPaymentType)

        // Reached only when no reservation mode matched, not processing and no payment type is
        // selected. Here a null token throws instead of returning an error.
        cardParams != null -> {
            val ref = reserveAndPayFeature.stripe.createCardTokenSynchronous(
                cardParams
            ) ?: run {
                throw IllegalStateException("Token is null")
            }
            ReserveAndPayFeature.Effect.Processing(ref.id)
        }

        else ->
            throw IllegalStateException("Trying to pay without a card")
    }
}
