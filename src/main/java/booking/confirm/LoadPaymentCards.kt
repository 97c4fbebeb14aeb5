/*
 * Streams a customer's payment cards, wrapping each value the repository emits in a
 * PaymentCardsResult event, so later card changes yield further events.
 */
package booking.confirm

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation.Event as Event2
import kotlinx.coroutines.flow.map

data class LoadPaymentCards(
    val customerId: String
) : ReducerProvider<BookingConfirmation.Deps, Event2> by Builder().withDispatcher({ deps ->
    deps.customersRepository.paymentCardsFlow(customerId).map { Event2.PaymentCardsResult(it) }
})
