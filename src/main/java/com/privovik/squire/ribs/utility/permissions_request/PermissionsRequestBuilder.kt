/*
 * Builds the node for the permissions-request screen. A PermissionsRibBuilder supplies the view
 * factory and transition configs, a PermissionsRib interactor is fed the component's states,
 * events, requester, router and preferences, and a PermissionsRequestRouter is made from the same
 * build params. All three are then wrapped into one PermissionsRequestScope.
 */
package com.privovik.squire.ribs.utility.permissions_request

import android.os.Parcelable
import app.permissions.PermissionType
import app.permissions.PermissionsRequestComponent
import app.permissions.PermissionsRibBuilder
import app.permissions.PermissionsRequestScope
import app.permissions.PermissionsRib
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.builder.Builder

class PermissionsRequestBuilder(
    private val dependency: PermissionsRequestComponent,
) : Builder<PermissionsRequestBuilder.Params, Node<*>>(object : Rib {}) {

  // Each call creates a new customisation, interactor and router, so no state is shared between
  // built nodes.
  override fun build(buildParams: BuildParams<Params>): Node<*> {
    val customisation = PermissionsRibBuilder()

    val interactor = PermissionsRib(
        buildParams,
        dependency.states,
        dependency.events,
        dependency.permissionRequester,
        dependency.router,
        dependency.preferences,
    )

    val router = PermissionsRequestRouter(
        buildParams = buildParams,
        transitionHandler = customisation.configs,
    )

    return PermissionsRequestScope(buildParams, customisation.viewFactory(null), router, interactor)
  }

  // Carries the permission type to request, and @Parcelize generates its Parcelable
  // implementation.
  @Parcelize
  data class Params(
      val permissionType: PermissionType,
  ) : Parcelable
}
