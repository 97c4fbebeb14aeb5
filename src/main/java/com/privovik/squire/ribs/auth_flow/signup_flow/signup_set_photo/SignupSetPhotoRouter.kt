/*
 * Routes the signup photo step as a RIBs router with a single Default configuration that is also
 * the initial one. The optional transition handler is passed straight to the base Router.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo

import android.os.Parcelable
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.routing.action.RoutingAction

class SignupSetPhotoRouter(
    buildParams: BuildParams<*>,
    configuration: TransitionHandler<Configuration>? = null,
) : Router<SignupSetPhotoRouter.Configuration>(
    buildParams = buildParams,
    initialConfiguration = Configuration.Content.Default,
    permanentParts = listOf(),
    transitionHandler = configuration,
) {

    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize object Default : Content()
        }
    }

    /**
     * Every configuration resolves to a no-op action, so this router never attaches child nodes.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction {
        return RoutingAction.noop()
    }
}
