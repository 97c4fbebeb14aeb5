/*
 * Builds BookingConfirmationFlow.Deps for the Toothpick injector. createInstance resolves each
 * constructor argument from the scope it is given and passes them to the constructor in
 * declaration order. The remaining overrides report that Deps carries no scope, singleton or
 * releasable annotation.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm

import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation

import toothpick.Factory
import toothpick.Scope

import com.github.terrakok.cicerone.Router

class `BookingConfirmationFlow$Deps__Factory` : Factory<BookingConfirmationFlow.Deps> {

    /**
     * Each getInstance looks up its type in the target scope. Interfaces such as ParentListener
     * have no constructor to inject, so they must be bound in that scope.
     */
    override fun createInstance(scope: Scope): BookingConfirmationFlow.Deps {
        val targetScope = getTargetScope(scope)
        val router = targetScope.getInstance(Router::class.java)
        val inputs = targetScope.getInstance(BookingConfirmationFlow.SignalChannel::class.java)
        val bookingConfirmationMainInputs = targetScope.getInstance(BookingConfirmation.UpdateChannel::class.java)
        val parentListener = targetScope.getInstance(BookingConfirmationFlow.ParentListener::class.java)
        val otpFlowResultInput = targetScope.getInstance(BookingConfirmationFlow.OtpResultFlow::class.java)
        return BookingConfirmationFlow.Deps(router, inputs, bookingConfirmationMainInputs, parentListener, otpFlowResultInput)
    }

    /**
     * Returns the requesting scope unchanged, so dependencies come from wherever Deps is
     * requested.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * These flags are all false, so Toothpick builds a new Deps on each request instead of caching
     * one.
     */
    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }
}
