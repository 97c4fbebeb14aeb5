package com.privovik.squire.ribs.booking_flow.add_new_card

import android.os.Parcelable
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.routing.action.RoutingAction

class AddNewCardRouter(
    buildParams: BuildParams<AddNewCardBuildParams>,
    configuration: TransitionHandler<Configuration>? = null,
) : Router<AddNewCardRouter.Configuration>(
    buildParams = buildParams,
    initialConfiguration = Configuration.Content.Default,
    permanentParts = listOf(),
    routingSource = configuration,
) {

    /**
     * Default is the only configuration, so the router starts there and never leaves it.
     */
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize object Default : Content()
        }
    }

    /**
     * config is not inspected; every call gives a new s7.b_2.
     */
    override fun createRoute(config: Configuration): RoutingAction {
        return RoutingAction.noop()
    }
}
