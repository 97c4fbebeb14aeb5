/*
 * Runs a one-off effect that waits delayInMillis and then hands output to the parent listener. As
 * a data class, two effects with equal output and delay compare equal, and toString gives a short
 * readable form for logs.
 */
package booking.chooseservice

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService.Dependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

internal data class NotifyParentEffect(
    val output: BookingChooseServiceOutput,
    val delayInMillis: Long = 0L
) : ReducerProvider<Dependencies, BookingChooseServiceAction> {

    private val effect = Builder()
        .idle<Dependencies, BookingChooseServiceAction> { dependencies ->
            delay(delayInMillis)
            // Runs only after the delay; delay is cancellable, so cancelling the scope during the
            // wait means the parent is never notified.
            dependencies.parentListener.onOutput(output)
        }

    override fun getReducer(): Function3<CoroutineScope, Dependencies, Continuation<in Flow<out BookingChooseServiceAction>>, Any?> {
        return effect.getReducer()
    }

    override fun toString(): String = "NotifyParent(output=$output, delayInMillis=$delayInMillis)"
}
