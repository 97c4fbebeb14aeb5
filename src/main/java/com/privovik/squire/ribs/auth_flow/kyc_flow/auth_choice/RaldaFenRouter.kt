/*
 * Routes a node built from RaldaFenBuildParams with a single configuration, Default. It is passed
 * as the starting configuration, with an empty list of permanent parts. Resolving it is a no-op,
 * so this router never attaches a child.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice

import android.os.Parcelable

import com.badoo.ribs.core.routing.transition.handler.TransitionHandler

import kotlinx.parcelize.Parcelize

import com.badoo.ribs.core.Router

import com.badoo.ribs.core.builder.BuildParams

import com.badoo.ribs.core.routing.action.RoutingAction

class RaldaFenRouter(
    buildParams: BuildParams<RaldaFenBuildParams>,
    routerConfiguration: TransitionHandler<Configuration>? = null
) : Router<RaldaFenRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    routerConfiguration
) {
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }
    }

    /**
     * The sealed when has no else, so adding a configuration stops compilation here until it gets
     * a branch.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction = when (configuration) {
        Configuration.Content.Default -> RoutingAction.noop()
    }
}
