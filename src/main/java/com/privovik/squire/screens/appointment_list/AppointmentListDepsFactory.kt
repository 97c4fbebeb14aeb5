/*
 * Creates AppointmentList.Deps for Toothpick by hand, pulling each constructor argument from the
 * scope it is given. The router is looked up by its qualifier name and the other arguments by
 * type. All of the annotation flags return false, so the factory neither caches instances nor
 * binds them to a scope.
 */
package com.privovik.squire.screens.appointment_list

import com.privovik.alerts.AlertShower
import com.privovik.squire.data.features.appointments.AppointmentsRepository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.github.terrakok.cicerone.Router
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves this factory by the class name "<Deps class>__Factory".
class `AppointmentList$Deps__Factory` : Factory<AppointmentList.Deps> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    /**
     * The qualifier string must match the fully qualified name of the FlowNavigation annotation.
     * If that annotation is renamed or moved, the lookup no longer finds the flow's Router. The
     * argument order follows the Deps constructor.
     */
    override fun createInstance(scope: Scope): AppointmentList.Deps {
        val targetScope = getTargetScope(scope)
        return AppointmentList.Deps(
            targetScope.getInstance(Router::class.java, "com.privovik.squire.utils.mvu.FlowNavigation"),
            targetScope.getInstance(AppointmentsRepository::class.java),
            targetScope.getInstance(ErrorDelegate::class.java),
            targetScope.getInstance(AlertShower.AlertEvent::class.java),
            targetScope.getInstance(AppointmentList.Listener::class.java)
        )
    }

    /**
     * Resolves from the scope it was asked in, not from a parent or annotated scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }
}
