/*
 * Routes the second create-account step. Its only configuration, Default, is also the initial one,
 * and the list of permanent children is empty. Because every configuration resolves to a no-op,
 * the router keeps saved state but never attaches a child.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step

import android.os.Parcelable
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.routing.action.RoutingAction

class CalbeVelRouter(
    buildParams: BuildParams<*>,
    configurationHandler: TransitionHandler<Configuration>? = null,
) : Router<CalbeVelRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    configurationHandler
) {
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }
    }

    // This router has no children, so every configuration resolves to nothing.
    override fun resolveConfiguration(configuration: Configuration): RoutingAction {
        return RoutingAction.noop()
    }

}
