/*
 * Loads shops for a location filter and reports them as a single ShopsResult action, turning the
 * repository response into a plain shop list.
 */
package app.booking.chooselocation2

import app.state.Builder
import app.state.single
import app.state.ReducerProvider
import com.privovik.squire.data.repositories.cache.locations.LocationFilter
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationDeps as Deps
import app.error.text.ApiResult

data class LoadShops(
    val locationFilter: LocationFilter
) : ReducerProvider<Deps, LocationSearchAction> by Builder()
        .single<Deps, LocationSearchAction>({ _, state ->
            val result = state.shopsRepository.getHomeShops(locationFilter)
            LocationSearchAction.ShopsResult(
                when (result) {
                    is ApiResult.Success -> {
                        // A missing shop list is treated as an empty one.
                        val shops =
                            result.data.shops?.toMutableList() ?: emptyList()
                        // An empty list is an error only when the filter is also empty. A
                        // non-empty filter with no matches still succeeds with an empty list.
                        if (locationFilter.isEmpty() && shops.isEmpty()) {
                            ApiResult.Failure(IllegalStateException("Shops list must not be empty"))
                        } else {
                            ApiResult.Success(shops)
                        }
                    }
                    is ApiResult.Failure -> ApiResult.Failure(result.error)
                }
            )
        })
