package com.privovik.squire.screens.booking_flow_v3.confirm.processing

import com.github.terrakok.cicerone.Router
import com.privovik.alerts.AlertShower
import com.privovik.squire.data.network.error.ErrorDelegate
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick's factory for the processing screen's Deps (found by name: BookingProcessing$Deps__Factory). Builds a
 * new Deps on every call from the scope it is given; nothing is cached, scoped or released.
 */
class `BookingProcessing$Deps__Factory` : Factory<BookingProcessing.Deps> {

    override fun createInstance(scope: Scope): BookingProcessing.Deps {
        // Instances are fetched in the order of the Deps constructor parameters.
        val targetScope = getTargetScope(scope)
        return BookingProcessing.Deps(
            targetScope.getInstance(Router::class.java),
            targetScope.getInstance(BookingProcessing.Inputs::class.java),
            targetScope.getInstance(BookingProcessing.ParentListener::class.java),
            targetScope.getInstance(ErrorDelegate::class.java),
            targetScope.getInstance(AlertShower.AlertEvent::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false
}
