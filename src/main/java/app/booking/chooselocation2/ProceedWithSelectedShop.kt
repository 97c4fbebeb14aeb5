/*
 * Builds a reducer provider whose idle step waits 400 ms and then dispatches LocationSelected,
 * carrying the given shop, to the parent listener.
 */
package app.booking.chooselocation2

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationDeps
import kotlinx.coroutines.delay

data class ProceedWithSelectedShop(private val selectedShop: Shop) :
    ReducerProvider<BookingChooseLocationDeps, LocationSearchAction> by Builder()
        .idle<BookingChooseLocationDeps, LocationSearchAction>({ deps ->
            delay(400)
            deps.parentListener.dispatch(LocationSearchEffect.LocationSelected(selectedShop))
        })
