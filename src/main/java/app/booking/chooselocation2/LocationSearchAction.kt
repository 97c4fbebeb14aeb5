/*
 * Lists every action the location search can receive, as a sealed class so that a `when` over it
 * can cover each case. Objects carry no data and stand for user gestures or screen steps. Data
 * classes carry a shop load result, a device location emission, a clicked shop id, or a filter to
 * apply. InputReceived and OutputReceived wrap a mode handed in and a message from the search
 * component.
 */
package app.booking.chooselocation2

import app.error.text.ApiResult
import app.error.text.ListEmission
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.repositories.cache.locations.LocationFilter
import com.privovik.squire.data.repositories.cache.locations.RecentSearch
import com.privovik.squire.ribs.booking_flow.location_search.mvu.MvuLocationSearch

sealed class LocationSearchAction {
  object Initialize : LocationSearchAction()
  object Cancel : LocationSearchAction()
  object Dismiss : LocationSearchAction()
  object Back : LocationSearchAction()

  object Reload : LocationSearchAction()
  object Refresh : LocationSearchAction()
  object Retry : LocationSearchAction()

  object ShowFilters : LocationSearchAction()
  object ClearFilters : LocationSearchAction()

  /** The nearby button: use (or stop using) the device location. */
  object NearbyClicked : LocationSearchAction()

  /** The search button or field: open the search. */
  object SearchClicked : LocationSearchAction()

  /** The search is cleared. */
  object ClearSearchClicked : LocationSearchAction()

  /** The shop picked last goes on to the next booking step. */
  object ProceedWithSelectedShop : LocationSearchAction()

  data class ShopsResult(val result: ApiResult<List<Shop>>) : LocationSearchAction()
  data class NearbyGeoLocationChanged(val geoLocationLce: ListEmission<Pair<Double, Double>>) : LocationSearchAction()
  data class LocationClicked(val shopId: String) : LocationSearchAction()
  data class GetDirectionsClicked(val shopId: String) : LocationSearchAction()

  data class SetNewSearchFilter(val searchFilter: RecentSearch) :
    LocationSearchAction()

  data class SetLocationFilterAndLoadShops(val locationFilter: LocationFilter) :
    LocationSearchAction()

  /**
   * These two are plain classes, not data classes, so two instances holding the same value are
   * never equal and get no copy or destructuring.
   */
  class InputReceived(val input: LocationSearchMode) : LocationSearchAction()
  class OutputReceived(val output: MvuLocationSearch.SearchMsg) : LocationSearchAction()
}
