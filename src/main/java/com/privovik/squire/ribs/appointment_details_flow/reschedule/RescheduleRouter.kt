/*
 * Declares the reschedule sheet's routing configurations and turns each one into a routing action.
 * The router starts on Content.Default, which does nothing, and lists Permanent.ChooseTime as its
 * only permanent configuration, so that child stays attached whatever content is shown.
 */
package com.privovik.squire.ribs.appointment_details_flow.reschedule

import android.os.Parcelable
import app.choosetime.ChooseTimeBuilder
import app.reschedule.EmbeddedRouteFactory
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.routing.action.AttachRibRoutingAction
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import kotlinx.parcelize.Parcelize

/**
 * The reschedule sheet's router: the choose-time screen is attached, embedded, for as long as the
 * sheet lives.
 */
class RescheduleRouter(
    buildParams: BuildParams<*>,
    transitionHandler: TransitionHandler<Configuration>? = null,
    val chooseTimeBuilder: ChooseTimeBuilder
) : Router<RescheduleRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    listOf(Configuration.Permanent.ChooseTime),
    transitionHandler
) {

    /**
     * Parcelable, as Router requires of its configurations, so they can be written to and restored
     * from saved state.
     */
    sealed class Configuration : Parcelable {
        sealed class Permanent : Configuration() {
            @Parcelize
            object ChooseTime : Permanent()
        }

        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }
    }

    /**
     * The when has one branch per configuration, so the compiler rejects a new configuration until
     * it is handled here. ChooseTime builds its node through EmbeddedRouteFactory, given this
     * router and the build context; the cast to Node throws ClassCastException if the factory
     * returns anything else.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction = when (configuration) {
        is Configuration.Permanent.ChooseTime -> AttachRibRoutingAction.attach { EmbeddedRouteFactory(this).invoke(it) as Node<*> }
        is Configuration.Content.Default -> RoutingAction.noop()
    }
}
