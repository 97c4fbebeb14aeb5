/*
 * Wraps each Update from the deps' inputs flow in a HandleInput event, one event per update, so
 * outside inputs enter through the same event type as the other subscriptions.
 */
package booking.confirm

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private typealias InputsFlow = Flow<BookingConfirmation.Update>

object SubscribeToInputs :
    ReducerProvider<BookingConfirmation.Deps, BookingConfirmation.Event> by Builder()
        .withDispatcher({ deps: BookingConfirmation.Deps ->
            val source: InputsFlow = deps.inputs

            source.map { value: BookingConfirmation.Update ->
                BookingConfirmation.Event.HandleInput(value)
            }
        })
