package app.booking.chooselocation2

import app.error.text.ApiResult
import app.error.text.ListEmission
import app.permissions3.PermissionType
import app.permissions2.PermissionStatus
import app.rx.awaitResult
import app.state.Builder
import app.state.withDispatcher
import app.state.ReducerProvider
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationDeps as Deps
import kotlinx.coroutines.flow.flow

data class GetLastGeoLocation(
    val shouldRequestForPermission: Boolean = true,
) : ReducerProvider<Deps, LocationSearchAction> by Builder()
    .withDispatcher<Deps, LocationSearchAction>({ _, state ->
        flow {

            // check if we have a given permission
            val hasPermission = state.permissionManager
                .getStatus(PermissionType.LOCATION) == PermissionStatus.GRANTED

            // if no, then end the flow of effects, optionally asking for it first (Refresh)
            if (!hasPermission) {
                // Refresh (the permission request) is dispatched only when asking for permission is allowed; otherwise
                // nothing is emitted.
                if (shouldRequestForPermission) {
                    emit(LocationSearchAction.Refresh)
                }
                // Returning here skips the loading emission, so no loading state starts without
                // permission.
                return@flow
            }

            // set initial isLoading state and start loading
            emit(LocationSearchAction.NearbyGeoLocationChanged(ListEmission(null, null, true)))
            // Both outcomes emit a second change with isLoading false, carrying either the
            // location or the error.
            when (val result = state.geoLocationProvider.getLocation().awaitResult()) {
                is ApiResult.Success ->
                    emit(LocationSearchAction.NearbyGeoLocationChanged(ListEmission(null, result.data, false)))
                is ApiResult.Failure ->
                    emit(LocationSearchAction.NearbyGeoLocationChanged(ListEmission(result.error, null, false)))
            }
        }
    })
