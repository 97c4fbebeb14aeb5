/*
 * Reads the current location filter once and turns it into the first action of the location
 * search: loading shops with that filter, or going back.
 */
package app.booking.chooselocation2

import app.state.Builder
import app.state.withDispatcher
import app.state.ReducerProvider
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationDeps as Deps
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.asFlow

object BootstrapEffects : ReducerProvider<Deps, LocationSearchAction> by Builder()
        .withDispatcher<Deps, LocationSearchAction>({ _, state ->
            flow {
                // Only the first value is taken, so later filter changes are not followed, and a
                // stream that completes with no value gives null.
                val locationFilter = state.shopsRepository.observeFilter().toObservable()
                    .asFlow()
                    .firstOrNull()
                if (locationFilter != null) {
                    emit(LocationSearchAction.SetLocationFilterAndLoadShops(locationFilter))
                } else {
                    emit(LocationSearchAction.Back)
                }
            }
        })
