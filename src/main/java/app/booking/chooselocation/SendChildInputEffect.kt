/*
 * Defines a flow effect, built through Builder().idle, whose action ignores its first argument and
 * emits the given LocationSearchMode on deps.chooseLocationInputs.channel.
 */
package app.booking.chooselocation

import app.booking.chooselocation2.LocationSearchMode
import app.state.Builder
import app.state.idle
import app.state.ReducerProvider as Effect
import com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow

data class SendChildInputEffect(
        private val input: LocationSearchMode
): Effect<BookingChooseLocationFlow.Deps, BookingChooseLocationFlow.Output> by Builder()
        .idle<BookingChooseLocationFlow.Deps, BookingChooseLocationFlow.Output>({ _, deps -> deps.chooseLocationInputs.channel.emit(input) }) {

    // Replaces the data class default, so the effect prints as SendChildInput.
    override fun toString(): String = "SendChildInput(input=$input)"

}
