/*
 * Builds Permissions.Deps for Toothpick from the router, permission gateway, requested permission
 * set and listener found in the given scope, passed in constructor order. It reports no scope,
 * singleton or releasable annotations, so every createInstance call builds a new Deps.
 */
package com.privovik.features.permissions

import app.permissions2.PermissionGateway
import app.permissions2.PermissionInfo
import toothpick.Factory
import toothpick.Scope
import com.github.terrakok.cicerone.Router

// Toothpick locates this factory by the name of the injected class
class `Permissions$Deps__Factory` : Factory<Permissions.Deps> {
    override fun createInstance(scope: Scope): Permissions.Deps {
        val targetScope = getTargetScope(scope)

        val router = targetScope.getInstance(Router::class.java)
        val permissionsManager = targetScope.getInstance(PermissionGateway::class.java)
        @Suppress("UNCHECKED_CAST")
        val requestedPermissions = targetScope.getInstance(Set::class.java) as Set<PermissionInfo>
        val permissionsListener = targetScope.getInstance(Permissions.PermissionsListener::class.java)

        return Permissions.Deps(
                router,
                permissionsManager,
                requestedPermissions,
                permissionsListener
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    /**
     * Dependencies resolve in the requesting scope itself.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

}
