/*
 * Builds the reserve-and-pay node. It opens a child DI scope from the dependency and installs the
 * params and module bindings. From that scope it resolves the feature, then creates the rib, the
 * router and the interactor. The rib must exist before the router, because the router's child
 * builders are handed adapters wrapping the rib. The interactor's destruction closes the scope.
 * Params.limited picks the form deps builder, which supplies the back stack and the keyboard
 * mapper.
 */
package com.privovik.squire.ribs.booking_flow.reserve_and_pay

import android.os.Parcelable
import dortera.DorteRaBuilder
import booking.chooseCardSmall.ChooseCardSmallBuilder
import com.privovik.squire.data.features.booking.ReservationMode
import com.privovik.squire.data.features.consent.Consent
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature
import app.di.BooleanFlowProvider
import kotlinx.parcelize.Parcelize
import com.privovik.squire.ribs.booking_flow.marketing_consent.MarketingConsentBuilder
import booking.reserveandpay.ChildDepsAdapter
import booking.chooseCardSmall.ChooseCardSmallComponent
import booking.reserveandpay.ContactFormView
import booking.reserveandpay.PaymentDepsAdapter
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.ReserveAndPayComponent
import booking.reserveandpay.ReserveAndPayDepsAdapter
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.ReserveAndPayFormDeps
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.ReserveAndPayInteractor
import booking.reserveandpay.ReserveAndPayRib
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import toothpick.smoothie.lifecycle.closeOnDestroy
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.builder.Builder
import booking.reserveandpay.ReserveAndPayContract
import booking.reserveandpay.ReserveAndPayModule
import toothpick.config.Module

class ReserveAndPayBuilder(
    val dependency: ReserveAndPayContract.Dependency,
) : Builder<ReserveAndPayBuilder.Params, Node<*>>(object : ReserveAndPayComponent {}) {

    override fun build(buildParams: BuildParams<Params>): Node<*> {
        // The sub-scope is keyed by ReserveAndPayComponent, so bindings installed below stay in
        // this scope. It is closed by closeOnDestroy further down.
        val scope = dependency.getScope().openSubScope(ReserveAndPayComponent::class.java)

        val params = buildParams.payload

        // The limited flow uses the small card chooser form
        val formDepsBuilder: ReserveAndPayFormDeps.Builder =
            if (params.limited) LimitedFormDeps()
            else ContactFormView.ContactFormDepsFactory()

        val visualDepsBuilder = ReserveAndPayComponent.Builder(formDepsBuilder)

        // Both modules are installed before any getInstance call, so the lookups below can see
        // these bindings.
        scope.installModules(module { bind<Params>().toInstance(buildParams.payload) })
        // The gift-card flag and the reservation mode that ReserveAndPayFeature is built with.
        @Suppress("UNCHECKED_CAST")
        scope.installModules(module(ReserveAndPayModule(buildParams) as Module.() -> Unit))

        // Resolved only after both modules are installed. The same scope is later handed to the
        // child adapters.
        val feature = scope.getInstance(ReserveAndPayFeature::class.java)
        // The rib takes state and events from the parent dependency. Its router is assigned only
        // after the router is built.
        val rib = ReserveAndPayRib(
            buildParams,
            dependency.getState(),
            dependency.getEvents(),
            feature,
        )

        // This is the transition handler passed to the router as its backStack, and it comes from
        // the limited-dependent form deps.
        val backStack = visualDepsBuilder.configurations

        // Each child builder gets an adapter wrapping this rib, and two also get the scope, so
        // child nodes draw their dependencies through them.
        val router = ReserveAndPayRouter(
            buildParams = buildParams,
            backStack = backStack,

            dorteRaBuilder = DorteRaBuilder(
                ReserveAndPayDepsAdapter(scope, rib)
            ),
            chooseCardSmallBuilder = ChooseCardSmallBuilder(
                PaymentDepsAdapter(rib, scope)
            ),
            marketingConsentBuilder = MarketingConsentBuilder(
                ChildDepsAdapter(rib)
            )
        )
        // Assigned here rather than through the constructor, since building the router already
        // needed the rib.
        rib.router = router

        val keyboardUpdatesProvider = scope.getInstance(BooleanFlowProvider::class.java)
        // The mapper wraps the Boolean flow provider from the scope into the keyboard update
        // request the interactor takes.
        val requestKeyboardUpdates = visualDepsBuilder.keyboardUpdatesMapper(keyboardUpdatesProvider)

        val interactor = ReserveAndPayInteractor(
            buildParams = buildParams,
            requestKeyboardUpdates = requestKeyboardUpdates,
            router = router,
            rib = rib,
        )

        // The scope lives as long as the interactor and is closed when it is destroyed.
        scope.closeOnDestroy(interactor)
        return interactor
    }

    // Parcelable so it can travel as the BuildParams payload. limited picks the form, and consent
    // may be null.
    @Parcelize
    data class Params(
        val coversTotal: Boolean,
        val limited: Boolean,
        val consent: Consent?,
        val reservationMode: ReservationMode,
    ) : Parcelable
}
