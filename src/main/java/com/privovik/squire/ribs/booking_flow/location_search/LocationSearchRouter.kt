/*
 * Sets up routing for location search with a lone Content.Default configuration as the start and
 * no permanent configurations. Every configuration resolves to a no-op, so no child is ever
 * attached.
 */
package com.privovik.squire.ribs.booking_flow.location_search

import android.os.Parcelable
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.routing.action.RoutingAction

/**
 * BuildParams is star-projected, so any build payload type is accepted; anchors may be null.
 */
class LocationSearchRouter(
    buildParams: BuildParams<*>,
    anchors: TransitionHandler<Configuration>? = null
) : Router<LocationSearchRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    anchors
) {

    override fun resolveConfiguration(configuration: Configuration): RoutingAction = RoutingAction.noop()

    /**
     * The sealed hierarchy limits configurations to Content.Default, and being Parcelable it can
     * be written to a Parcel.
     */
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }
    }
}
