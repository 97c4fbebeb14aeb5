/*
 * Builds BookingFlow.Deps for Toothpick by resolving each of its constructor arguments from the
 * scope it is given. Every annotation query answers false, so Toothpick applies no scope,
 * singleton or releasable handling to Deps. getTargetScope returns the incoming scope unchanged,
 * which means every dependency is resolved from the caller's scope. Router is requested twice:
 * once unnamed, and once under the BookingOverlay name, which selects a separate named binding.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.alerts.AlertShower
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.appointments.AppointmentsRepository
import com.privovik.squire.data.features.cart.CartRepository
import com.privovik.squire.data.features.consent.ConsentV3Repository
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo
import com.privovik.squire.screens.booking_flow_v3.cart.promo.BookingPromoCode
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmationFlow
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou
import toothpick.Factory
import toothpick.Scope
import ui.booking.BookingStepFlow
import ui.booking.OverlayStateFlow
import com.github.terrakok.cicerone.Router

// Toothpick locates this factory by its name
class `BookingFlow$Deps__Factory` : Factory<BookingFlow.Deps> {

    /**
     * Together with the other has* overrides returning false, this means no Deps instance is
     * cached. Each createInstance call builds a new Deps, although the dependencies it pulls from
     * the scope may themselves be shared.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    /**
     * No scope annotation is declared, so the instance is created in whatever scope Toothpick
     * passes in.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    /**
     * Each argument is looked up by its class in the target scope. The overlayRouter argument also
     * passes a name, so it resolves to a different binding than router even though both have the
     * type Router.
     */
    override fun createInstance(scope: Scope): BookingFlow.Deps {
        val scopei = getTargetScope(scope)
        // Arguments are resolved in the order listed, so a missing binding surfaces at the first
        // argument whose lookup cannot be satisfied.
        return BookingFlow.Deps(
            bookingFlowArgs = scopei.getInstance(BookingFlowArgs::class.java),
            router = scopei.getInstance(Router::class.java),
            overlayRouter = scopei.getInstance(
                Router::class.java,
                "com.privovik.squire.screens.booking_flow_v3.booking.BookingOverlay"
            ),
            toolbarInputs = scopei.getInstance(BookingFlow.BookingState::class.java),
            currentScreenInput = scopei.getInstance(BookingStepFlow::class.java),
            overlayShowingInput = scopei.getInstance(OverlayStateFlow::class.java),
            draleRoInputs = scopei.getInstance(DraleRo.ActionFlow::class.java),
            bookingPromoCodeInputs = scopei.getInstance(BookingPromoCode.MessageChannel::class.java),
            bookingProcessingInputs = scopei.getInstance(BookingProcessing.Inputs::class.java),
            bookingThankYouInputs = scopei.getInstance(BookingThankYou.Inputs::class.java),
            bookingBookingConfirmationFlowInputs = scopei.getInstance(BookingConfirmationFlow.SignalChannel::class.java),
            appointmentsRepository = scopei.getInstance(AppointmentsRepository::class.java),
            currentCustomerV3Repository = scopei.getInstance(CurrentCustomerV3Repository::class.java),
            cartRepository = scopei.getInstance(CartRepository::class.java),
            consentV3Repository = scopei.getInstance(ConsentV3Repository::class.java),
            authFeature = scopei.getInstance(AuthorizationFeature::class.java),
            alertShowerInputs = scopei.getInstance(AlertShower.AlertEvent::class.java),
            errorDelegate = scopei.getInstance(ErrorDelegate::class.java),
            parentListener = scopei.getInstance(BookingFlow.BookingEffects::class.java),
        )
    }
}
