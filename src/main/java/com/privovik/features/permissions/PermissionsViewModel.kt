/*
 * Runs the permissions screen as a StoreViewModel that starts with an empty state and no effects,
 * and passes every message through Permissions.update with the injected Deps.
 */
package com.privovik.features.permissions

import javax.inject.Inject
import app.state.withEffects
import app.ui.flow.StoreViewModel

class PermissionsViewModel
@Inject constructor(deps: Permissions.Deps) : StoreViewModel<Permissions.State, Permissions.Msg, Permissions.Deps>(
        Permissions.State(
                permissionsGranted = setOf(),
                permissionsToRequest = mapOf(),
                currentPermission = null,
                isPermissionRequested = false
        ).withEffects(emptySet()),
        Permissions::update,
        deps
)
