/*
 * Sends an output effect to the parent listener, optionally after a delay. The reducer is
 * delegated to an effect built with the main dispatcher, whose block first waits and then calls
 * the listener.
 */
package app.booking.choosetime

import app.state.Builder
import app.state.idle
import app.state.ReducerProvider
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Action
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Deps
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Effect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

internal data class NotifyParent(
    @JvmField val output: Effect,
    val delayInMillis: Long = 0,
) : ReducerProvider<Deps, Action> {

    // Waits for the given delay on the main dispatcher, then hands the output to the parent.
    private val effect = Builder(Dispatchers.Main).idle<Deps, Action> { _, deps ->
        delay(delayInMillis)
        // With the default delay of zero, delay returns at once and the output goes out without
        // waiting.
        deps.parentListener.onEffect(output)
    }

    override fun getReducer() = effect.getReducer()
}
