/*
 * Routes the permissions-request node, starting at Content.Default with no permanent children and
 * an optional transition handler from the builder.
 */
package com.privovik.squire.ribs.utility.permissions_request

import android.os.Parcelable
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.routing.action.RoutingAction

class PermissionsRequestRouter(
    buildParams: BuildParams<PermissionsRequestBuilder.Params>,
    transitionHandler: TransitionHandler<PermissionsRequestRouter.Configuration>? = null,
) : Router<PermissionsRequestRouter.Configuration>(
    buildParams,
    PermissionsRequestRouter.Configuration.Content.Default,
    emptyList(),
    transitionHandler,
) {
  /**
   * Every configuration resolves to a no-op action, so routing never attaches a child node or
   * view.
   */
  override fun resolveConfiguration(configuration: Configuration): RoutingAction = RoutingAction.noop()

  sealed class Configuration : Parcelable {
    sealed class Content : Configuration() {
      @Parcelize
      object Default : Content()
    }
  }
}
