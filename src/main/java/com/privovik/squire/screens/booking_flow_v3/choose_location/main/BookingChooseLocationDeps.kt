/*
 * Holds the eight collaborators the choose-location screen gets by constructor injection, from its
 * arguments and shop repository to the router and permission gateway. All are read-only vals,
 * fixed once built, and mapsNavigator and router are @JvmField, so Java callers read them as
 * fields.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import app.booking.chooselocation2.ChooseLocationListener
import app.booking.chooselocation2.LocationEventChannel
import app.location.LocationSource
import app.permissions2.PermissionGateway
import com.github.terrakok.cicerone.Router
import com.privovik.common.external.MapsNavigator
import com.privovik.squire.data.features.shops.ShopsRepository
import com.privovik.squire.screens.booking_flow_v3.choose_location.data.BookingChooseLocationFlowArgs
import javax.inject.Inject

class BookingChooseLocationDeps @Inject constructor(
	val args: BookingChooseLocationFlowArgs,
	val shopsRepository: ShopsRepository,
	val geoLocationProvider: LocationSource,
	val parentListener: ChooseLocationListener,
	val inputs: LocationEventChannel,
	@JvmField
	val mapsNavigator: MapsNavigator,
	@JvmField
	val router: Router,
	val permissionManager: PermissionGateway
) {
	/** The router under its getter name too, as the choose-location lambdas read it (@JvmField leaves no getter). */
	fun getRouter(): Router = router
}
