/*
 * Waits one second on the main dispatcher, hands the held output action to the parent listener,
 * then yields Dismissed as its event.
 */
package app.barber.unlock

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingLorviDorUnlock
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingLorviDorUnlock.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

internal data class OnBarberUnlocked(
    val output: BookingLorviDorUnlock.Action
) : ReducerProvider<BookingLorviDorUnlock.Deps, BookingLorviDorUnlock.Event>
  by Builder(dispatcher = Dispatchers.Main)
    .single({ deps ->
      delay(1000L)
      /**
       * The parent is told before the Dismissed event is produced.
       */
      deps.parentListener.onAction(output)

      Event.Dismissed
    })
