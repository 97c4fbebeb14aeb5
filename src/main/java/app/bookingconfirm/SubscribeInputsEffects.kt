/*
 * Defines one effect that collects the dependencies' input stream on the main dispatcher.
 */
package app.bookingconfirm

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmationFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map

object SubscribeToInputs : ReducerProvider<BookingConfirmationFlow.Deps, BookingConfirmationFlow.Msg> by Builder(
    dispatcher = Dispatchers.Main
).withDispatcher({ deps ->
    deps.inputs.map {
        // Each raw input is wrapped in HandleInput so the flow receives it as an ordinary message.
        BookingConfirmationFlow.Msg.HandleInput(it)
    }
})
