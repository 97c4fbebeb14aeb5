/*
 * Builds a flow that emits a single RetryRequested event after a 150 millisecond pause.
 */
package app.barber.unlock

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingLorviDorUnlock
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

internal object ResetIncorrectStateWithDelay : ReducerProvider<BookingLorviDorUnlock.Deps, BookingLorviDorUnlock.Event>
  by Builder()
    .withDispatcher({ flow<BookingLorviDorUnlock.Event> {
      delay(150)
      // This is the only event the flow emits, after which the flow completes.
      emit(BookingLorviDorUnlock.Event.RetryRequested)
    } })
