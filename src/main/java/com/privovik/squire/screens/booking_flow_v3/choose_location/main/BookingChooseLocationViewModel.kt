/*
 * Keeps the state of a shop-location picker in a booking flow and turns every incoming message
 * into a new immutable state plus a set of effects through one pure update function. The
 * constructor builds the starting state and schedules bootstrap and input-subscription effects;
 * render then dispatches Initialize, and output from the nested location search enters through
 * onSearchMsg. Shop loading, geolocation lookups, map opening, back navigation and notices to the
 * parent are only emitted here as effects, never run, and results such as ShopsResult or
 * NearbyGeoLocationChanged come back as further messages into the same update.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import androidx.lifecycle.SavedStateHandle
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationUpdates as BookingChooseLocationUpdater
import app.booking.chooselocation2.BootstrapEffects
import app.navigation.NavigateBackEffect
import app.booking.chooselocation2.GetLastGeoLocation
import app.booking.chooselocation2.LocationSearchEffect
import app.booking.chooselocation2.LoadShops
import app.booking.chooselocation2.LocationSearchMode
import app.booking.chooselocation2.NotifyParentEffect
import app.booking.chooselocation2.OpenMapNavigatorEffect
import app.booking.chooselocation2.LocationSearchEffect as ParentOutput
import app.booking.chooselocation2.ProceedWithSelectedShop as ProceedWithShopEffect
import app.booking.chooselocation2.SubscribeToInputs
import com.privovik.mvu.v2.Effect
import app.state.Upd
import com.privovik.squire.ribs.booking_flow.location_search.mvu.MvuLocationSearch
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationDeps as Deps
import app.booking.chooselocation2.LocationSearchAction as Msg
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationState as State
import com.privovik.mvu.v2.DispatchEffect
import javax.inject.Inject
import com.privovik.common.logging.ErrorReporter
import app.error.text.ApiResult
import app.state.withEffect
import app.state.withEffects
import app.ui.flow.StoreViewModel

class BookingChooseLocationViewModel @Inject constructor(
        savedStateHandle: SavedStateHandle, deps: Deps
) : StoreViewModel<State, Msg, Deps>(
        BookingChooseLocationUpdater.initialUpd(deps), {
    /**
     * The builder keeps only brandShopsCount from the value it receives, takes the open-search
     * request from the navigation args, leaves every other field at its default, and asks for
     * BootstrapEffects and SubscribeToInputs.
     */
    withEffects(
            State(
                    brandShopsCount = it.brandShopsCount,
                    shouldOpenSearchOnShopsResult = deps.args.openSearchLocation,
            ),
            setOf(
                    BootstrapEffects,
                    SubscribeToInputs
            )
    )
}, ::update, deps, savedStateHandle), MvuLocationSearch.ParentListener {

    override fun render() {
        super.render()
        // Initialize runs after every render, so each render drops any selected shop.
        this.dispatch(Msg.Initialize)
    }

    override fun onSearchMsg(output: MvuLocationSearch.SearchMsg) {
        // Search output is wrapped as a message so it passes through update like any other input
        // instead of changing state directly.
        this.dispatch(Msg.OutputReceived(output))
    }

    companion object {
        /**
         * Returns a new state and its effects without side effects; ErrorReporter calls are the
         * only work done inline.
         */
        private fun update(
                action: Msg,
                state: State,
        ): Upd<State, Msg, Deps> {
            return when (action) {
                is Msg.Initialize -> {
                    withEffects(state.copy(selectedShop = null), emptySet())
                }
                is Msg.Reload -> {
                    // loading stays true until a ShopsResult arrives, and the shops are requested
                    // with the current filter.
                    withEffect(state.copy(loading = true), LoadShops(state.locationFilter))
                }
                is Msg.ShopsResult -> {
                    when (val result = action.result) {
                        is ApiResult.Success -> {
                            val shops = result.value
                            // Opens the search once the first shops arrive, if requested by the deps
                            val upd = if (state.shouldOpenSearchOnShopsResult && !state.searchIsExpanded) {
                                BookingChooseLocationUpdater.openSearch(state)
                            } else {
                                withEffects(state, emptySet())
                            }
                            // The open-search request is cleared here, so it fires at most once.
                            // brandShopsCount is replaced only by an unfiltered result: with an
                            // empty filter and 12 shops it becomes 12, while a filtered result
                            // keeps the earlier count. The parent is told about the filter and the
                            // shops that were loaded for it.
                            withEffects(
                                    upd.state.copy(
                                            loading = false,
                                            error = null,
                                            shops = shops,
                                            shouldOpenSearchOnShopsResult = false,
                                            brandShopsCount = if (state.locationFilter.isEmpty()) shops.size else state.brandShopsCount
                                    ),
                                    upd.effects + NotifyParentEffect(ParentOutput.LocationsFilteredChanged(state.locationFilter, shops))
                            )
                        }
                        is ApiResult.Failure -> {
                            // On failure the previous shops stay in place. The open-search request
                            // is dropped as well, so a later success will not open the search.
                            withEffects(state.copy(
                                    loading = false,
                                    error = result.error,
                                    shouldOpenSearchOnShopsResult = false
                            ), emptySet())
                        }
                    }
                }
                is Msg.NearbyClicked -> {
                    val filter = state.locationFilter
                    val usesMyLocation = filter.usesMyLocation
                    // The cases are checked in order. An expanded search is collapsed and
                    // navigated back first. A filter already using the device location is switched
                    // off by clearing latLon and reloading. Otherwise the last geo location is
                    // requested and the state is left unchanged.
                    when {
                        state.searchIsExpanded -> withEffect(
                                state.copy(searchIsExpanded = false),
                                NavigateBackEffect<Deps, Msg> { it.router }
                        )
                        usesMyLocation -> BookingChooseLocationUpdater.setLocationFilterAndLoadShops(
                                state,
                                filter.copy(latLon = null, isMyLocation = false)
                        )
                        else -> withEffect(state, GetLastGeoLocation())
                    }
                }
                is Msg.SearchClicked -> {
                    BookingChooseLocationUpdater.openSearch(state)
                }
                is Msg.ClearSearchClicked -> {
                    BookingChooseLocationUpdater.clearSearch(state)
                }
                // open the maps app so the user can navigate to a specific location
                is Msg.GetDirectionsClicked -> {
                    // The shop is looked up among the loaded shops. An unknown id is reported, and
                    // the state is returned unchanged with no effect.
                    val shop = state.shops.find { shop -> shop.id == action.shopId }
                    if (shop == null) {
                        ErrorReporter.report("no shop with id ${action.shopId} found in the state")
                        withEffects(state, emptySet())
                    } else {
                        withEffect(state,
                                OpenMapNavigatorEffect(shop.latLon, shop.address)
                        )
                    }
                }
                is Msg.LocationClicked -> {
                    val shop = state.shops.find { shop -> shop.id == action.shopId }
                    if (shop == null) {
                        ErrorReporter.report("no shop with id ${action.shopId} found in the state")
                        withEffects(state, emptySet())
                    } else {
                        // The shop is stored as selectedShop so a later ProceedWithSelectedShop
                        // can reuse it, and the proceed effect is emitted right away.
                        withEffect(state.copy(selectedShop = shop), ProceedWithShopEffect(shop))
                    }
                }
                is Msg.Cancel -> {
                    // Only the selection is cleared; the filter and the loaded shops stay.
                    withEffects(state.copy(selectedShop = null), emptySet())
                }
                // Back closes an open search first, then drops a searched place, and only then leaves the list.
                is Msg.Back -> BookingChooseLocationUpdater.back(state)
                // Dismissing the search panel closes it.
                is Msg.Dismiss -> BookingChooseLocationUpdater.collapseSearch(state)
                is Msg.ShowFilters -> BookingChooseLocationUpdater.openSearch(state)
                is Msg.ClearFilters -> BookingChooseLocationUpdater.clearSearch(state)
                is Msg.ProceedWithSelectedShop -> {
                    // This needs an earlier LocationClicked or another path that sets
                    // selectedShop; Initialize and Cancel clear it.
                    val shop = state.selectedShop
                    if (shop == null) {
                        ErrorReporter.report("SelectedShop is null, can't use ProceedWithSelectedShop")
                        withEffects(state, emptySet())
                    } else {
                        withEffect(
                                state, ProceedWithShopEffect(shop)
                        )
                    }
                }
                is Msg.SetLocationFilterAndLoadShops -> {
                    BookingChooseLocationUpdater.setLocationFilterAndLoadShops(state, action.locationFilter)
                }
                is Msg.SetNewSearchFilter -> {
                    // Only the text search is replaced; latLon and isMyLocation carry over into
                    // the reload.
                    BookingChooseLocationUpdater.setLocationFilterAndLoadShops(
                            state,
                            state.locationFilter.copy(locationSearch = action.searchFilter)
                    )
                }
                is Msg.Retry -> {
                    // Retry reloads nothing itself and only tells the parent to clear.
                    withEffects(state, setOf(NotifyParentEffect(ParentOutput.Clear)))
                }
                is Msg.InputReceived -> when (action.input) {
                    // The location permission was answered: the nearby search goes on with the last location.
                    LocationSearchMode.LocationSearchModeNearbyFurther -> withEffect(
                            state.copy(permissionRequestState = State.PermissionRequestState.Idle),
                            GetLastGeoLocation(false)
                    )
                    LocationSearchMode.LocationSearchModeNone -> {
                        // A pending nearby permission request is resumed by fetching the last location
                        when (state.permissionRequestState) {
                            // With no pending permission request, this input changes nothing.
                            State.PermissionRequestState.Idle -> {
                                withEffects(state, emptySet())
                            }
                            State.PermissionRequestState.InProgressForNearby -> {
                                withEffect(state.copy(permissionRequestState = State.PermissionRequestState.Idle),
                                        GetLastGeoLocation(false))
                            }
                        }
                    }
                }
                is Msg.OutputReceived -> when (val output = action.output) {
                    is MvuLocationSearch.SearchMsg.SelectedSearch -> {
                        // The recent search replaces only the text part of the filter, keeping any
                        // device location, and the shops reload.
                        val upd = BookingChooseLocationUpdater.setLocationFilterAndLoadShops(
                                state,
                                state.locationFilter.copy(locationSearch = output.recentSearch)
                        )
                        // Upd is built directly so the back navigation that closes the search
                        // screen is added to the effects from the helper.
                        Upd(upd.state, upd.effects + NavigateBackEffect<Deps, Msg> { it.router })
                    }
                    is MvuLocationSearch.SearchMsg.ClearSearch -> {
                        BookingChooseLocationUpdater.clearSearch(state)
                    }
                }
                is Msg.NearbyGeoLocationChanged -> {
                    val geoLocationLce = action.geoLocationLce
                    when {
                        // Loading is checked first, so a loading value that already carries a
                        // location only shows the spinner.
                        geoLocationLce.loading -> withEffects(state.copy(nearbyLocationLoading = true), emptySet())
                        geoLocationLce.value != null -> {
                            // The spinner flag is cleared before the helper runs, and the found
                            // location is marked as the user's own.
                            BookingChooseLocationUpdater.setLocationFilterAndLoadShops(
                                    state.copy(nearbyLocationLoading = false),
                                    state.locationFilter.copy(latLon = geoLocationLce.value, isMyLocation = true)
                            )
                        }
                        else -> withEffects(state.copy(nearbyLocationLoading = false), emptySet())
                    }
                }
                is Msg.Refresh -> {
                    // A refresh starts only from Idle: it marks a nearby permission request as
                    // pending and tells the parent to reset. Further refreshes are ignored until
                    // an InputReceived returns the state to Idle.
                    if (state.permissionRequestState == State.PermissionRequestState.Idle) {
                        withEffect(state.copy(permissionRequestState = State.PermissionRequestState.InProgressForNearby),
                                NotifyParentEffect(ParentOutput.Reset)
                        )
                    } else {
                        withEffects(state, emptySet())
                    }
                }
            }
        }
    }
}
