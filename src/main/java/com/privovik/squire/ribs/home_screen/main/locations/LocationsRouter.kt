/*
 * Routes the locations screen between its Default content, which attaches nothing, and a
 * permissions request, which attaches a RIB built by PermissionsRequestRouteBuilder with this
 * router. It starts at Default, has no permanent parts, and passes the optional transition handler
 * to the base router.
 */
package com.privovik.squire.ribs.home_screen.main.locations

import android.os.Parcelable
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler as AnchorConstraintList
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestBuilder
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.Router as BaseRouter
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.routing.action.RoutingAction as Route
import com.badoo.ribs.core.routing.action.AttachRibRoutingAction as RouteFactory

class LocationsRouter(
    buildParams: BuildParams<*>,
    val permissionsBuilder: PermissionsRequestBuilder,
    anchorConstraints: AnchorConstraintList<Configuration>? = null,
) : BaseRouter<LocationsRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    anchorConstraints,
) {
    /**
     * Configurations are Parcelable objects so the routing state can be saved and restored.
     */
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()

            @Parcelize
            object PermissionsRequest : Content()
        }
    }

    override fun resolveConfiguration(route: Configuration): Route {
        return when (route) {
            is Configuration.Content.PermissionsRequest -> RouteFactory.attach(PermissionsRequestRouteBuilder(this))
            else -> RoutingAction.noop()
        }
    }
}
