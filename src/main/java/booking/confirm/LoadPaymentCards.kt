package booking.confirm

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation.Event2
import kotlinx.coroutines.flow.map

data class LoadPaymentCards(
    val customerId: String
) : ReducerProvider<BookingConfirmation.Deps, Event2> by Builder<BookingConfirmation.Deps>().withDispatcher({ deps ->
    deps.customersRepository.fetchPaymentCards(customerId).map { Event2.PaymentCardsLoaded(it) }
})
