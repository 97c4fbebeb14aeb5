/*
 * Builds a reducer provider that maps each value from deps.inputs to an InputReceived action,
 * feeding external inputs into this screen's action stream.
 */
package app.booking.chooselocation2

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationDeps
import kotlinx.coroutines.flow.map

object SubscribeToInputs :
    ReducerProvider<BookingChooseLocationDeps, LocationSearchAction> by Builder()
        .withDispatcher<BookingChooseLocationDeps, LocationSearchAction>({ deps ->
            deps.inputs.map { LocationSearchAction.InputReceived(it) }
        })
