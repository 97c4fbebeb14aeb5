package app.booking.chooselocation2

import app.state.ReducerProvider
import com.privovik.squire.data.repositories.cache.locations.LocationFilter
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationDeps as Deps

/**
 * Effect that shows the locations matching [locationFilter]: the shops are loaded again under the
 * filter and come back as a ShopsResult, as [LoadShops] does.
 */
data class FilterLocations(
    val locationFilter: LocationFilter
) : ReducerProvider<Deps, LocationSearchAction> by LoadShops(locationFilter)
