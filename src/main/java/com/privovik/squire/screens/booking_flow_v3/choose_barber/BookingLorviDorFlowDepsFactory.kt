/*
 * Builds BookingLorviDorFlow.Deps for Toothpick by resolving its four constructor arguments from
 * the given scope and passing them in order. Every has*Annotation method returns false and the
 * target scope is the requesting scope, so Toothpick treats Deps as unscoped rather than as a
 * singleton or releasable binding.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber

import com.privovik.squire.screens.booking_flow_v3.choose_barber.data.BookingLorviDorFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingLorviDorSelection

import com.github.terrakok.cicerone.Router

import toothpick.Factory
import toothpick.Scope

class `BookingLorviDorFlow$Deps__Factory` : Factory<BookingLorviDorFlow.Deps> {
    override fun getTargetScope(scope: Scope): Scope {
        // The requesting scope is returned unchanged, so the arguments resolve from wherever Deps
        // is requested.
        return scope
    }

    override fun createInstance(scope: Scope): BookingLorviDorFlow.Deps {
        val targetScope = getTargetScope(scope)
        // The arguments are fetched in the same order as the Deps constructor parameters: args,
        // router, parent listener, then selection inputs.
        val injectArg0 = targetScope.getInstance(BookingLorviDorFlowArgs::class.java)
        val injectArg1 = targetScope.getInstance(Router::class.java)
        val injectArg2 = targetScope.getInstance(BookingLorviDorFlow.BarberListener::class.java)
        val injectArg3 = targetScope.getInstance(BookingLorviDorSelection.EventChannel::class.java)

        return BookingLorviDorFlow.Deps(injectArg0, injectArg1, injectArg2, injectArg3)
    }

    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasProvidesReleasableAnnotation() = false
}
