/*
 * Lists the effects the location search can emit: a filter with its matching shops, a chosen shop,
 * and two signals, Reset and Clear, that carry no data.
 */
package app.booking.chooselocation2

import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.repositories.cache.locations.LocationFilter

sealed class LocationSearchEffect {
  data class LocationsFilteredChanged(val locationFilter: LocationFilter, val locations: List<Shop>) : LocationSearchEffect()
  data class LocationSelected(val shop: Shop) : LocationSearchEffect()

  object Reset : LocationSearchEffect()

  object Clear : LocationSearchEffect()
}
