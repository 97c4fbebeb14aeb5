/*
 * Sets up the appointment lookup's routing: Content.Default is the initial configuration, no
 * permanent configurations are listed, and the resolver answers every configuration with a no-op.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup

import android.os.Parcelable
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import kotlinx.parcelize.Parcelize

/** The appointment lookup has no children: its one configuration shows only its own view. */
class ValriNixRouter(
    buildParams: BuildParams<*>,
    transitionHandler: TransitionHandler<Configuration>? = null,
) : Router<ValriNixRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    transitionHandler,
) {
    /**
     * Returns noop without looking at the configuration, so a configuration added to the sealed
     * class would still compile and attach nothing.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction = RoutingAction.noop()

    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }
    }
}
