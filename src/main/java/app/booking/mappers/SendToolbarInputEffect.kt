/*
 * Builds an effect that hands a fixed toolbar input to the booking state taken from the
 * dependencies; getReducer delegates to it.
 */
package app.booking.mappers

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import app.state.Builder
import app.state.idle
import app.state.ReducerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SendToolbarInputEffect<Deps, Msg>(
    toolbarInput: BookingFlow.ToolbarInput,
    inputProvider: (Deps) -> BookingFlow.BookingState
): ReducerProvider<Deps, Msg> {

    /**
     * The first lambda argument is ignored, and the second is the dependencies passed to
     * inputProvider.
     */
    private val effect: ReducerProvider<Deps, Msg> = Builder().idle { _, input ->
        inputProvider(input).emit(toolbarInput)
    }

    override fun getReducer() = effect.getReducer()
}
