/*
 * Gives the welcome screen's router a single Default configuration as its initial one and an empty
 * list of permanent configurations. Default resolves to a no-op, so routing attaches nothing.
 */
package com.privovik.squire.ribs.auth_flow.garvarix

import android.os.Parcelable
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import kotlinx.parcelize.Parcelize

/** Router of the welcome screen (IxteNex): it has no children, only its own content. */
class IxteNexRouter(
    buildParams: BuildParams<*>,
    transitionHandler: TransitionHandler<Configuration>? = null,
) : Router<IxteNexRouter.Configuration>(
    buildParams,
    Configuration.Default,
    emptyList(),
    transitionHandler,
) {
    sealed class Configuration : Parcelable {
        @Parcelize
        object Default : Configuration()
    }

    /**
     * Default is an object, so it is matched by value; adding a configuration makes this when fail
     * to compile until it is handled.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction = when (configuration) {
        Configuration.Default -> RoutingAction.noop()
    }
}
