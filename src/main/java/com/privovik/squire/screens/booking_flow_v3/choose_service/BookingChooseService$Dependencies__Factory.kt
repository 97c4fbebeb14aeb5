package com.privovik.squire.screens.booking_flow_v3.choose_service

import com.privovik.common.data.service.ServiceRepository
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.BookingChooseServiceArgs
import toothpick.Factory
import toothpick.Scope
import ui.booking.BookingStepFlow

/**
 * Toothpick's factory for the choose-service screen's Dependencies (found by name:
 * BookingChooseService$Dependencies__Factory). Builds a new instance on every call from the scope it is given;
 * nothing is cached, scoped or released.
 */
class `BookingChooseService$Dependencies__Factory` : Factory<BookingChooseService.Dependencies> {

    override fun createInstance(scope: Scope): BookingChooseService.Dependencies {
        // Instances are fetched in the order of the constructor parameters.
        val targetScope = getTargetScope(scope)
        return BookingChooseService.Dependencies(
            targetScope.getInstance(ParentListener::class.java),
            targetScope.getInstance(BookingChooseServiceArgs::class.java),
            targetScope.getInstance(BookingFlow.BookingState::class.java),
            targetScope.getInstance(BookingStepFlow::class.java),
            targetScope.getInstance(ServiceRepository::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false
}
