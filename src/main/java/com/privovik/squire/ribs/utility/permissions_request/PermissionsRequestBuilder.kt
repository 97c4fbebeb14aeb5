package com.privovik.squire.ribs.utility.permissions_request

import android.os.Parcelable
import app.permissions.PermissionType
import app.permissions.PermissionsRequestComponent
import app.permissions.PermissionsRequestCustomisation
import app.permissions.PermissionsRequestScope
import app.permissions.PermissionsRib
import kotlinx.parcelize.Parcelize
import q7.f_2
import q7.g_2
import r7.b_2
import r7.c_2

/**
 * Builds the permissions request node from PermissionsRequestComponent; Params names the
 * permission type that is requested.
 */
class PermissionsRequestBuilder(
    private val dependency: PermissionsRequestComponent,
) : c_2<PermissionsRequestBuilder.Params>(object : g_2 {}) {

  override fun a(buildParams: b_2<Params>): f_2<*> {
    // One customisation instance supplies both the router's transition handler and the view
    // factory, so the two stay consistent.
    val customisation = PermissionsRequestCustomisation()

    val interactor = PermissionsRib(
        buildParams,
        dependency.permissionRequester(),
        dependency.activityStarter(),
        dependency.dialogLauncher(),
        dependency.permissionsOutput(),
        dependency.permissionsStorage(),
    )

    val router = PermissionsRequestRouter(
        buildParams = buildParams,
        transitionHandler = customisation.transitionHandler,
    )

    // The same buildParams go to the interactor, the router and the scope.
    return PermissionsRequestScope(buildParams, customisation.viewFactory(null), router, interactor)
  }

  @Parcelize
  data class Params(
      val permissionType: PermissionType,
  ) : Parcelable
}
