package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import app.booking.chooselocation2.BookingChooseLocationUpdater
import app.booking.chooselocation2.LocationSearchAction
import app.navigation.RequestEffect
import app.navigation.ScreenNavigationEffects
import app.state.Upd
import app.state.withEffect
import com.github.terrakok.cicerone.androidx.Creator
import com.privovik.squire.data.repositories.cache.locations.LocationFilter
import com.privovik.squire.data.repositories.cache.locations.RecentSearch
import com.privovik.squire.ribs.booking_flow.location_search.mvu.LocationSearchFragment

/*
 * The updates of the location list (the first step of the fragment booking flow) under the names its view model
 * calls them by; the filter and search steps are the ones of BookingChooseLocationUpdater.
 */
object BookingChooseLocationUpdates {

    private val updater = BookingChooseLocationUpdater.INSTANCE

    /** The first state (loading, with the brand's cached shop count) and the start effects. */
    fun initialUpd(deps: BookingChooseLocationDeps): Upd<BookingChooseLocationState, LocationSearchAction, BookingChooseLocationDeps> =
        updater.initial(deps)

    /** Shows [filter]'s shops: loads them, and keeps the filter for the next visit. */
    fun setLocationFilterAndLoadShops(
        state: BookingChooseLocationState,
        filter: LocationFilter,
    ): Upd<BookingChooseLocationState, LocationSearchAction, BookingChooseLocationDeps> = updater.applyFilter(state, filter)

    /** Opens the location search over the list; what it picks comes back as OutputReceived. */
    fun openSearch(state: BookingChooseLocationState): Upd<BookingChooseLocationState, LocationSearchAction, BookingChooseLocationDeps> =
        if (state.searchIsExpanded) {
            Upd(state, emptySet())
        } else {
            state.copy(searchIsExpanded = true).withEffect(
                ScreenNavigationEffects(RequestEffect(Creator { LocationSearchFragment() }), false) { deps: BookingChooseLocationDeps -> deps.router }
            )
        }

    /** Closes an open search (its screen goes back); a closed one stays as it is. */
    fun collapseSearch(state: BookingChooseLocationState): Upd<BookingChooseLocationState, LocationSearchAction, BookingChooseLocationDeps> =
        updater.collapseSearch(state)

    /** A back press: closes the search, else drops the searched place, else leaves the list. */
    fun back(state: BookingChooseLocationState): Upd<BookingChooseLocationState, LocationSearchAction, BookingChooseLocationDeps> =
        updater.handleBack(state)

    /** Drops the searched place from the filter and shows the shops without it. */
    fun clearSearch(state: BookingChooseLocationState): Upd<BookingChooseLocationState, LocationSearchAction, BookingChooseLocationDeps> =
        updater.applyFilter(state, state.locationFilter.copy(search = null))
}

/** A copy of the filter, naming its fields as the location list's view model does. */
fun LocationFilter.copy(
    latLon: Pair<Double, Double>? = coordinates,
    isMyLocation: Boolean? = isNearBy,
    locationSearch: RecentSearch? = search,
): LocationFilter = LocationFilter(locationSearch, latLon, isMyLocation)

/** Whether the shops are the ones near the customer's own location. */
val LocationFilter.usesMyLocation: Boolean get() = isNearBy == true
