/*
 * Holds back a processing result so that at least 1500 ms pass from the state's start time before
 * HandleProcessingResult is produced. The effect is built once per instance, and getReducer
 * delegates to it.
 */
package app.booking.processing

import android.os.SystemClock
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing
import app.state.Builder
import app.state.single
import app.state.ReducerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

data class DelayProcessingEffect(
    val state: BookingProcessing.State,
    val processingResult: BookingProcessing.ProcessingResult
) : ReducerProvider<BookingProcessing.Deps, BookingProcessing.Msg> {

    private val flow: ReducerProvider<BookingProcessing.Deps, BookingProcessing.Msg> =
        Builder().single { _, _ ->
            val elapsedTime = SystemClock.elapsedRealtime() - state.startTime
            // Waits until 1500 ms have passed since the state's start time
            delay(1500L - elapsedTime)
            BookingProcessing.Msg.HandleProcessingResult(processingResult)
        }

    override fun getReducer() =
        flow.getReducer()

    override fun toString(): String =
        "DelayProcessingResult(state=$state, processingResult=$processingResult)"
}
