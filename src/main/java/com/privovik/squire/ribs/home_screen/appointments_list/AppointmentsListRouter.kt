/*
 * Keeps the appointments list in one routing state: Content.Default is both the initial and the
 * only configuration. The empty list and the optional transition handler go straight to the base
 * Router.
 */
package com.privovik.squire.ribs.home_screen.appointments_list

import android.os.Parcelable
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import kotlinx.parcelize.Parcelize

/** The appointments list shows no children: it has the list alone. */
class AppointmentsListRouter(
    buildParams: BuildParams<*>,
    transitionHandler: TransitionHandler<Configuration>? = null
) : Router<AppointmentsListRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    transitionHandler
) {
    /**
     * Content is the only branch, and Default its only member, so every configuration resolves the
     * same way.
     */
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }
    }

    /**
     * Every configuration resolves to a no-op, so no child is ever attached.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction = RoutingAction.noop()
}
