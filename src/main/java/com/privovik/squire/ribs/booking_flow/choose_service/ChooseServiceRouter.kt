/*
 * Routing for the choose-service screen: the router starts on its single default configuration
 * with an empty permanent list, and resolving a configuration attaches nothing.
 */
package com.privovik.squire.ribs.booking_flow.choose_service

import android.os.Parcelable
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import kotlinx.parcelize.Parcelize

/** The choose-service screen has no children: one default configuration that attaches nothing. */
class ChooseServiceRouter(
    buildParams: BuildParams<*>,
    transitionHandler: TransitionHandler<Configuration>? = null,
) : Router<ChooseServiceRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    transitionHandler,
) {

    /**
     * Every configuration resolves to a no-op, so no child node is attached.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction = RoutingAction.noop()

    /**
     * The configurations are Parcelable so the router can save them with its state.
     */
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }
    }
}
