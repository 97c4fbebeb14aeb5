package app.modules

import app.permissions2.PermissionInfo
import toothpick.config.Module

/**
 * The permission screen's scope module: the permissions that the fragment's arguments ask for are the
 * Set that Permissions.Deps reads (its factory looks it up by the raw Set type).
 */
class PermissionsModule(askedPermissions: Set<PermissionInfo>) : Module() {
    init {
        bind(Set::class.java).toInstance(askedPermissions)
    }
}
