package com.privovik.squire.screens.booking_flow_v3.thank_you

import com.github.terrakok.cicerone.Router
import com.privovik.common.external.CalendarEventCreator
import com.privovik.common.external.MapsNavigator
import com.privovik.squire.data.features.appointments.Appointment
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick's factory for the thank-you screen's Deps (found by name: BookingThankYou$Deps__Factory). Builds a new
 * Deps on every call from the scope it is given; nothing is cached, scoped or released.
 */
class `BookingThankYou$Deps__Factory` : Factory<BookingThankYou.Deps> {

    override fun createInstance(scope: Scope): BookingThankYou.Deps {
        // Instances are fetched in the order of the Deps constructor parameters.
        val targetScope = getTargetScope(scope)
        return BookingThankYou.Deps(
            targetScope.getInstance(Router::class.java),
            targetScope.getInstance(BookingThankYou.Inputs::class.java),
            targetScope.getInstance(BookingThankYou.ParentListener::class.java),
            targetScope.getInstance(Appointment::class.java),
            targetScope.getInstance(CalendarEventCreator::class.java),
            targetScope.getInstance(MapsNavigator::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false
}
