/*
 * Configures routing for a booking-flow screen that has one configuration. The router starts at
 * Content.Default, keeps no permanent configurations and takes an optional transition handler.
 * Every configuration resolves to a no-op, so the router never attaches a child.
 */
package com.privovik.squire.ribs.booking_flow.choose_time

import android.os.Parcelable
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import app.choosetime.ChooseTimeContract
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.routing.action.RoutingAction

class ChooseTimeRouter(
    buildParams: BuildParams<ChooseTimeContract.Mode>,
    anchors: TransitionHandler<Configuration>? = null
) : Router<ChooseTimeRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    anchors
) {

    /**
     * Each configuration, including the initial Default, maps to RoutingAction.noop(), so a
     * routing change alters nothing on screen.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction = RoutingAction.noop()

    /**
     * The sealed hierarchy is Parcelable, so every configuration instance can be written to a
     * Parcel.
     */
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }
    }
}
