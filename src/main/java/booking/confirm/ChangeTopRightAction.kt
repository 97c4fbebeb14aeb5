/*
 * Produces a BookingConfirmation event that switches the top-right action after waiting the given
 * delay.
 */
package booking.confirm

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation.Event as Event2
import kotlinx.coroutines.delay

data class ChangeTopRightAction(
    val topRightAction: BookingConfirmation.TopRightAction,
    val delay: Long
) : ReducerProvider<BookingConfirmation.Deps, Event2> by Builder().single({
    /**
     * The delay is in milliseconds and suspends rather than blocking, so no thread is held while
     * waiting.
     */
    delay(delay)
    Event2.ChangeTopRightAction(topRightAction)
})
