/*
 * Builds BribeVex.Deps for Toothpick by taking each constructor argument from the scope it is
 * given. It declares no scope, singleton or releasable annotations, so each request builds a new
 * Deps.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit

import com.privovik.alerts.AlertShower
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmationFlow
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.data.BribeVexArgs
import com.github.terrakok.cicerone.Router
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by the binary name of BribeVex.Deps plus "__Factory"
class `BribeVex$Deps__Factory` : Factory<BribeVex.Deps> {
    /**
     * Arguments are fetched by class in the exact order of the Deps constructor parameters; a type
     * that the scope cannot supply makes this call fail.
     */
    override fun createInstance(scope: Scope): BribeVex.Deps {
        val targetScope = getTargetScope(scope)
        return BribeVex.Deps(
            targetScope.getInstance(BribeVexArgs::class.java),
            targetScope.getInstance(Router::class.java),
            targetScope.getInstance(BribeVex.ResultListener::class.java),
            targetScope.getInstance(CustomersRepository::class.java),
            targetScope.getInstance(AlertShower.AlertEvent::class.java),
            targetScope.getInstance(ErrorDelegate::class.java),
            targetScope.getInstance(BookingConfirmationFlow.OtpResultFlow::class.java)
        )
    }

    override fun hasReleasableAnnotation(): Boolean = false

    /**
     * Returning false here means Toothpick does not cache the result, so each injection gets a
     * fresh Deps.
     */
    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    /**
     * Resolves directly in the calling scope rather than moving to a parent or annotated scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
