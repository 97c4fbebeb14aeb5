/*
 * Builds the confirmation screen's Deps for Toothpick. createInstance asks the scope for eleven
 * bindings, from the booking arguments and router through the customer repositories, the Google
 * Pay service and the result listener, and passes them to the Deps constructor. The view model
 * factory in this package then asks the scope for that Deps. Because getTargetScope returns the
 * scope it is given, each lookup starts in that scope and, as Toothpick does, goes on to its
 * parents.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

import app.di.ScreenStateSource
import com.github.terrakok.cicerone.Router
import com.privovik.alerts.AlertShower
import com.privovik.squire.data.GooglePayService
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.confirm.main.data.BookingConfirmationArgs
import toothpick.Factory
import toothpick.Scope

/**
 * Creates a new Deps of the confirmation screen on every call, from the scope it is given. Every annotation check
 * returns false, so no instance is cached, scoped or released.
 */
class `BookingConfirmation$Deps__Factory` : Factory<BookingConfirmation.Deps> {

    override fun createInstance(scope: Scope): BookingConfirmation.Deps {
        // Instances are fetched in the order of the Deps constructor parameters.
        val targetScope = getTargetScope(scope)
        // The arguments are positional. Adding, removing or reordering a Deps parameter needs the
        // same change here, and two parameters of one type could be swapped without a compile
        // error.
        return BookingConfirmation.Deps(
            targetScope.getInstance(BookingConfirmationArgs::class.java),
            targetScope.getInstance(Router::class.java),
            targetScope.getInstance(BookingConfirmation.UpdateChannel::class.java),
            targetScope.getInstance(AuthorizationFeature::class.java),
            targetScope.getInstance(CurrentCustomerV3Repository::class.java),
            targetScope.getInstance(CustomersRepository::class.java),
            targetScope.getInstance(ErrorDelegate::class.java),
            targetScope.getInstance(AlertShower.AlertEvent::class.java),
            targetScope.getInstance(GooglePayService::class.java),
            targetScope.getInstance(ScreenStateSource::class.java),
            targetScope.getInstance(BookingConfirmation.ResultListener::class.java),
        )
    }

    /**
     * Returning the caller's scope means the Deps is built in whatever scope asks for it. No
     * annotated scope narrows where it lives.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false
}
