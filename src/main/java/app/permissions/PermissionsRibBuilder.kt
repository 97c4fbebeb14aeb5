/*
 * Holds the view factory, which defaults to PermissionsRequestView.ViewCreator, and an optional
 * transition handler for the router's configurations, which defaults to null.
 */
package app.permissions

import com.badoo.ribs.core.routing.transition.handler.TransitionHandler

import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestRouter

class PermissionsRibBuilder(val viewFactory: PermissionsView.PermissionsViewBuilder = PermissionsRequestView.ViewCreator(),
                            val configs: TransitionHandler<PermissionsRequestRouter.Configuration>? = null)
