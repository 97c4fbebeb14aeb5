/*
 * Builds the child node that asks for the location permission, using the permissions builder held
 * by a LocationsRouter.
 */
package com.privovik.squire.ribs.home_screen.main.locations

import app.permissions.PermissionType
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.builder.BuildContext
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestBuilder

/** Builds the location permission request shown over the home shops. */
class PermissionsRequestRouteBuilder(
    private val router: LocationsRouter
) : (BuildContext) -> Node<*> {
    /**
     * Each call builds a new node with the LOCATION type; the router only supplies the builder.
     */
    override fun invoke(buildContext: BuildContext): Node<*> =
        router.permissionsBuilder.build(buildContext, PermissionsRequestBuilder.Params(PermissionType.LOCATION))
}
