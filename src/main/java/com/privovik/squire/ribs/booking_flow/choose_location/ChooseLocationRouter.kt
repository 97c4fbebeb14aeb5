/*
 * Maps each configuration to a routing action, starting from Content.Default, which attaches
 * nothing. LocationPermissions attaches the permissions-request child, fixed to the location
 * permission type, and LocationsSearch attaches the search child from childRibBuilder. All three
 * configurations are Content, and each is a Parcelable object that carries no data of its own.
 */
package com.privovik.squire.ribs.booking_flow.choose_location

import android.os.Parcelable
import app.permissions.PermissionType
import chooselocation.ChildRibDependency
import chooselocation.SearchScreen
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.builder.SimpleBuilder
import com.badoo.ribs.core.routing.action.AttachRibRoutingAction
import com.badoo.ribs.core.routing.action.RoutingAction
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestBuilder
import kotlinx.parcelize.Parcelize

/**
 * Router of the choose-location screen: the screen alone, or with the location-permission request
 * or the location search on top.
 */
class ChooseLocationRouter(
    buildParams: BuildParams<ChooseLocationBuilder.Params>,
    @JvmField val childRibBuilder: SimpleBuilder<ChildRibDependency, SearchScreen>,
    @JvmField val permissionsRequestBuilder: PermissionsRequestBuilder,
) : Router<ChooseLocationRouter.Configuration>(buildParams, Configuration.Content.Default) {

    override fun resolveConfiguration(configuration: Configuration): RoutingAction = when (configuration) {
        Configuration.Content.Default -> RoutingAction.noop()
        // it is the build context that attach supplies, and it goes to the child builder
        // unchanged, as in the search branch.
        Configuration.Content.LocationPermissions -> AttachRibRoutingAction.attach {
            permissionsRequestBuilder.build(it, PermissionsRequestBuilder.Params(PermissionType.LOCATION))
        }
        Configuration.Content.LocationsSearch -> AttachRibRoutingAction.attach { childRibBuilder.build(it) }
    }

    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()

            @Parcelize
            object LocationPermissions : Content()

            @Parcelize
            object LocationsSearch : Content()
        }
    }
}
