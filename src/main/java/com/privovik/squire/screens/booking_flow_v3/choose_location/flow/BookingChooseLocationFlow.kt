/*
 * Holds the types for the location-choosing step: an empty parcelable State, injected Deps, and
 * Event2 values sent to a ParentListener. Event2 carries a filter change with its shop list, a
 * chosen shop, or Empty. Output wraps a permission outcome or a location search effect, or is
 * Empty.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.flow

import android.os.Parcelable
import ui.booking.BookingStepFlow
import app.booking.chooselocation2.LocationEventChannel
import app.booking.chooselocation2.LocationSearchEffect
import com.privovik.features.permissions.Permissions
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.repositories.cache.locations.LocationFilter
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.Router

object BookingChooseLocationFlow {
    /**
     * State has no fields, so parcelling it stores no data.
     */
    @Parcelize
    class State : Parcelable

    class Deps @Inject constructor(
        @JvmField val router: Router,
        @JvmField val parentListener: ParentListener,
        val chooseLocationInputs: LocationEventChannel,
        @JvmField val toolbarInputs: BookingFlow.BookingState,
        @JvmField val currentScreenInput: BookingStepFlow
    )

    sealed class Event2 {
        object Empty: Event2()
        data class LocationsFilteredChanged(
            val locationFilter: LocationFilter,
            val locations: List<Shop>
        ): Event2()
        data class LocationSelected(val shop: Shop): Event2()
    }

    sealed class Output {
        object Empty: Output()
        data class PermissionsOutput(val output: Permissions.Outcome): Output()
        data class ChooseLocationOutput(val output: LocationSearchEffect): Output()
    }

    /**
     * A lambda can implement onEvent alone, since dispatch defaults to calling it.
     */
    fun interface ParentListener {
        fun onEvent(event: Event2)

        /** [onEvent] under the name the flow's notify effect calls. */
        fun dispatch(event: Event2) = onEvent(event)
    }
}
