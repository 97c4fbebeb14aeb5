package app.permissions

import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestRouter

/**
 * Uses PermissionsRequestView.Builder unless a view factory is supplied; configs defaults to null.
 */
class PermissionsRibBuilder(val viewFactory: PermissionsView.PermissionsViewBuilder = PermissionsRequestView.Builder(),
                            val configs: b8.e_2<PermissionsRequestRouter.Configuration>? = null)
