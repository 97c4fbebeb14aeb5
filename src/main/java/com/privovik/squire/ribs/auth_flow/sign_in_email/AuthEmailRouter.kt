/*
 * Declares e-mail sign-in's routing: one Default configuration, used as the initial one, no
 * permanent configurations, and a resolver that answers every configuration with a no-op, so
 * nothing is ever attached.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email

import android.os.Parcelable
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import kotlinx.parcelize.Parcelize

/** Router of e-mail sign-in: it has no children, only its own content. */
class AuthEmailRouter(
    buildParams: BuildParams<*>,
    transitionHandler: TransitionHandler<Configuration>? = null,
) : Router<AuthEmailRouter.Configuration>(
    buildParams,
    Configuration.Default,
    emptyList(),
    transitionHandler,
) {
    /**
     * Parcelable, as Router requires, so the configuration can be saved with the node's state.
     */
    sealed class Configuration : Parcelable {
        @Parcelize
        object Default : Configuration()
    }

    override fun resolveConfiguration(configuration: Configuration): RoutingAction = RoutingAction.noop()
}
