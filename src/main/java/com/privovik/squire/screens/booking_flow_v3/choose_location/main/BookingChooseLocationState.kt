/*
 * Parcelable state of the choose-location screen, so it can be written to a Parcel and read back.
 * It starts out loading, with no shops, selection or error and an empty filter, and it tracks
 * whether a permission request for nearby search is in flight.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import android.os.Parcelable
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.repositories.cache.locations.LocationFilter
import kotlinx.parcelize.Parcelize

/**
 * The hand-written toString lists all eleven properties. A new property must be added there too,
 * or it is left out of the printed state.
 */
@Parcelize
data class BookingChooseLocationState(
	val loading: Boolean = true,
	val nearbyLocationLoading: Boolean = false,
	val error: Throwable? = null,
	val shops: List<Shop> = listOf(),
	val shouldOpenSearchOnShopsResult: Boolean = false,
	val selectedShop: Shop? = null,
	val searchIsExpanded: Boolean = false,
	val locationFilter: LocationFilter = LocationFilter(),
	val brandShopsCount: Int = 0,
	val permissionRequestState: PermissionRequestState = PermissionRequestState.Idle,
	val isFlagship: Boolean = false
) : Parcelable {

	// Keeps the short "State(...)" form
	override fun toString(): String =
		"State(loading=$loading, nearbyLocationLoading=$nearbyLocationLoading, error=$error, shops=$shops, " +
			"shouldOpenSearchOnShopsResult=$shouldOpenSearchOnShopsResult, selectedShop=$selectedShop, " +
			"searchIsExpanded=$searchIsExpanded, locationFilter=$locationFilter, brandShopsCount=$brandShopsCount, " +
			"permissionRequestState=$permissionRequestState, isFlagship=$isFlagship)"

	sealed class PermissionRequestState : Parcelable {

		@Parcelize
		object Idle : PermissionRequestState()

		@Parcelize
		object InProgressForNearby : PermissionRequestState()

	}

}
