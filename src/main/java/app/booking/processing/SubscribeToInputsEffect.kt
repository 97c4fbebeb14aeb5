package app.booking.processing

import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing
import app.state.Builder
import app.state.withDispatcher
import app.state.ReducerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Turns each value from the dependencies' inputs flow into a HandleInput message; one shared
 * instance serves all callers, and getReducer delegates to the builder-made effect.
 */
object SubscribeToInputsEffect :
    ReducerProvider<BookingProcessing.Deps, BookingProcessing.Msg> {

    private val flow: ReducerProvider<BookingProcessing.Deps, BookingProcessing.Msg> =
        Builder().withDispatcher { _, deps ->
            deps.inputs.map { input ->
                BookingProcessing.Msg.HandleInput(input)
            }
        }

    override fun getReducer() =
        flow.getReducer()
}
