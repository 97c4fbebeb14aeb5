/*
 * Builds the booking flow node. It opens a child dependency scope and wraps a BookingFeature, fed
 * from that scope, in a booking interactor. It then gives a router one child builder per booking
 * step. Every child builder gets the same scope and interactor, so all steps work on one shared
 * feature state. The interactor and router need each other, so the router is handed to the
 * interactor only after both exist. The returned node owns the scope, which is closed when the
 * node is destroyed.
 */
package app.booking

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.builder.Builder
import com.badoo.ribs.core.routing.transition.effect.Gravity
import com.badoo.ribs.core.routing.transition.handler.Slider
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler

import analytics.tracking.AnalyticsService
import lorviDor.LorviDorBuilder
import app.booking.chooseservice.ChooseServiceBuilder
import app.choosetime.ChooseTimeBuilder
import com.privovik.entities.Shop
import com.privovik.squire.data.GooglePayService
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.consent.ConsentRepository
import com.privovik.squire.data.network.apis.AppointmentsApi
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.data.repositories.BarberRepository
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.data.repositories.LocationsRepository
import com.privovik.squire.data.repositories.WaitingListRepository
import com.privovik.squire.ribs.booking_flow.booking.BookingRouter
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature
import com.privovik.squire.ribs.booking_flow.booking.tools.LocationBookingHelper
import com.privovik.squire.ribs.booking_flow.choose_location.ChooseLocationBuilder
import com.privovik.squire.ribs.booking_flow.payment_information.PaymentInformationBuilder
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.ReserveAndPayBuilder
import app.config.ConfigSource
import ui.booking.confirmation.ConfirmationBuilder
import app.di.MessageView
import app.di.ScreenStateSource
import app.rib.screens.AddPromoCodeBuilder
import requiredinfo.RequiredInformationBuilder
import toothpick.smoothie.lifecycle.closeOnDestroy

/**
 * Builder whose payload is Params. The dependencies supply the parent scope and the actions and
 * events streams, which go to the interactor unchanged.
 */
class ChooseLocationComponent internal constructor(
    private val dependency: BookingFlow2.BookingFlowDependencies
) : Builder<ChooseLocationComponent.Params, BookingNode>(object : BookingFlow2 {}) {

    override fun build(buildParams: BuildParams<Params>): BookingNode {

        // The sub-scope is keyed by the flow interface's canonical name, and the !! throws if that
        // name is null. Every instance fetched below comes from this scope, so its bindings live
        // only as long as the node.
        val scope =
            dependency.scope.openSubScope(BookingFlow2::class.java.canonicalName!!)

        // Two sliders run together: content configurations slide in from the left, and overlays
        // that are not the promo one slide in from the top. Each slider applies only to
        // configurations its predicate accepts.
        val config = BookingFlow2.BookingFlowConfig(configuration = TransitionHandler.Multiple<BookingRouter.Configuration>(
            listOf(
                Slider(Gravity.LEFT, condition = IsContentConfigurationPredicate.INSTANCE),
                Slider(Gravity.TOP, condition = IsNonPromoOverlayPredicate.INSTANCE)
            )
        ))

        // Unchecked cast: a payload that is not Params throws ClassCastException here, before any
        // repository is fetched or any object is built.
        val params = buildParams.payload as Params
        // The same MessageView and ErrorDelegate instances are given both to the interactor and to
        // the feature, so errors from either are reported through one channel.
        val interactor = BookingInteractor(
            buildParams,
            scope.getInstance(MessageView::class.java),
            scope.getInstance(ErrorDelegate::class.java),
            dependency.actions,
            dependency.events,
            BookingFeature(
                params = params,
                api = scope.getInstance(AppointmentsApi::class.java),
                waitingListRepository = scope.getInstance(WaitingListRepository::class.java),
                locationsRepository = scope.getInstance(LocationsRepository::class.java),
                appointmentRepository = scope.getInstance(AppointmentRepository::class.java),
                customerRepository = scope.getInstance(CustomerRepository::class.java),
                barberRepository = scope.getInstance(BarberRepository::class.java),
                consentRepository = scope.getInstance(ConsentRepository::class.java),
                errorDelegate = scope.getInstance(ErrorDelegate::class.java),
                analyticsService = scope.getInstance(AnalyticsService::class.java),
                configProvider = scope.getInstance(ConfigSource::class.java),
                errorShower = scope.getInstance(MessageView::class.java)
            ),
            scope.getInstance(GooglePayService::class.java),
            scope.getInstance(ScreenStateSource::class.java),
            scope.getInstance(AuthorizationFeature::class.java),
            scope.getInstance(LocationBookingHelper::class.java),
            scope.getInstance(AnalyticsService::class.java)
        )

        // Each child builder wraps the shared scope and interactor, so a later step such as
        // choosing a time reads and changes the same booking state as the location step.
        val router = BookingRouter(
            buildParams = buildParams,
            configuration = config.configuration,
            chooseLocationBuilder = ChooseLocationBuilder(PermissionRequesterDependencies(scope, interactor)),
            lorviDorBuilder = LorviDorBuilder(LorviDorDependencies(scope, interactor)),
            chooseServiceBuilder = ChooseServiceBuilder(ChooseServiceDependencies(scope, interactor)),
            chooseTimeBuilder = ChooseTimeBuilder(ChooseTimeDependencies(scope, interactor)),
            paymentInformationBuilder = PaymentInformationBuilder(PaymentInformationDependencies(scope, interactor)),
            reserveAndPayBuilder = ReserveAndPayBuilder(ReserveAndPayDependencies(scope, interactor)),
            addPromoCodeBuilder = AddPromoCodeBuilder(AddPromoCodeDependencies(scope, interactor)),
            confirmationBuilder = ConfirmationBuilder(BookingConfirmationDependencies(scope, interactor)),
            requiredInformationBuilder = RequiredInformationBuilder(RequiredInfoDependencies(scope, interactor)),
        )
        // Set here because the router's builders need the interactor, so the router can only be
        // built after it. The interactor cannot route until this assignment runs.
        interactor.router = router

        val view = config.viewFactory(null)
        // closeOnDestroy ties the sub-scope opened above to this node's lifecycle, so the scope is
        // closed when the node is destroyed rather than leaking with the parent scope.
        return BookingNode(buildParams, view, router, interactor)
            .also { scope.closeOnDestroy(it) }
    }

    data class Params(val locationInfo: LocationInfo)

    // Either a shop already known to the caller or a request to choose one. openSearchLocation
    // defaults to false, so search is requested only when the caller sets it.
    sealed class LocationInfo {
        data class SelectedLocation(val shop: Shop) : LocationInfo()
        data class ChooseLocation(val openSearchLocation: Boolean = false) : LocationInfo()
    }

}
