/*
 * Switches the main flow's content between an empty default, appointments and locations. The
 * router starts in Default, which attaches nothing, and has no permanent children. navigateTo
 * replaces the current configuration, and resolveConfiguration then turns it into a routing
 * action. That action either does nothing or attaches the node built by an attacher that is given
 * this router.
 */
package com.privovik.squire.ribs.home_screen.main.main_flow

import android.os.Parcelable
import appointments.AppointmentsBuilder
import kotlinx.parcelize.Parcelize
import app.locations.LocationsBuilder
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.routing.action.AttachRibRoutingAction
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import app.mainflow.ChildRouterAttacher
import app.mainflow.SecondaryRouterAttacher

class MainFlowRouter(
    buildParams: BuildParams<*>,
    stateKeeper: TransitionHandler<Configuration>? = null,
    @JvmField val appointmentsBuilder: AppointmentsBuilder,
    @JvmField val locationsBuilder: LocationsBuilder
) : Router<MainFlowRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    stateKeeper
) {

    /**
     * Configurations are Parcelable so the router's configuration stack can be saved and restored
     * with the rest of its state.
     */
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()

            @Parcelize
            object Appointments : Content()

            @Parcelize
            object Locations : Content()
        }
    }

    /**
     * Default resolves to a no-op, so the flow shows no content until it is asked to show
     * Appointments or Locations. Each of those creates a new attacher for this router and casts
     * the attacher's result to a Node.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction = when (configuration) {
        is Configuration.Content.Default -> RoutingAction.noop()
        is Configuration.Content.Appointments -> AttachRibRoutingAction.attach { ChildRouterAttacher(this).invoke(it) as Node<*> }
        is Configuration.Content.Locations -> AttachRibRoutingAction.attach { SecondaryRouterAttacher(this).invoke(it) as Node<*> }
    }

    /** The flow's node: its last child is the content on show. */
    val activeChild: Node<*>
        get() = node

    /** Shows [configuration] in place of the current content. */
    fun navigateTo(configuration: Configuration) {
        // Replaces the current configuration rather than pushing a new one, so the content it
        // swaps out is not kept on the stack to return to.
        replace(configuration)
    }
}
