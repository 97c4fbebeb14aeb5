package app.booking

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.builder.Builder
import com.badoo.ribs.routing.transition.effect.Gravity
import com.badoo.ribs.routing.transition.handler.Slider
import com.badoo.ribs.routing.transition.handler.TransitionHandler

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

class ChooseLocationComponent internal constructor(
    private val dependency: BookingFlow2.BookingFlowDependencies
) : Builder(object : BookingFlow2 {}) {

    override fun a(buildParams: BuildParams): Node {

        // Everything resolved below comes from this sub-scope, which is closed when the returned
        // node is destroyed, so those instances live only as long as this flow.
        val scope =
            dependency.scope.openSubScope(BookingFlow2::class.java.canonicalName!!)

        val config = BookingFlow2.BookingFlowConfig(configuration = TransitionHandler.a_2<BookingRouter.Configuration>(
            listOf(
                Slider(Gravity.LEFT, condition = IsContentConfigurationPredicate),
                Slider(Gravity.TOP, condition = IsNonPromoOverlayPredicate)
            )
        ))

        // Throws ClassCastException if the build payload is not a Params.
        val params = buildParams.a as Params
        // The interactor is built before the router because every child builder below needs it;
        // the router is attached to it afterwards.
        val interactor = BookingInteractor(
            buildParams = buildParams,
            messageView = scope.getInstance(MessageView::class.java),
            errorHandler = scope.getInstance(ErrorDelegate::class.java),
            actionSource = dependency.actions,
            eventListener = dependency.events,
            feature = BookingFeature(
                params = params,
                apptApi = scope.getInstance(AppointmentsApi::class.java),
                wailistRepo = scope.getInstance(WaitingListRepository::class.java),
                locationsRepository = scope.getInstance(LocationsRepository::class.java),
                appointmentRepository = scope.getInstance(AppointmentRepository::class.java),
                customerRepository = scope.getInstance(CustomerRepository::class.java),
                barberRepository = scope.getInstance(BarberRepository::class.java),
                consentRepository = scope.getInstance(ConsentRepository::class.java),
                errorDelegate = scope.getInstance(ErrorDelegate::class.java),
                analyticsService = scope.getInstance(AnalyticsService::class.java),
                configSource = scope.getInstance(ConfigSource::class.java),
                messageView = scope.getInstance(MessageView::class.java)
            ),
            googlePayService = scope.getInstance(GooglePayService::class.java),
            authorizationFeature = scope.getInstance(AuthorizationFeature::class.java),
            screenStateSource = scope.getInstance(ScreenStateSource::class.java),
            locationBookingHelper = scope.getInstance(LocationBookingHelper::class.java),
            analyticsService = scope.getInstance(AnalyticsService::class.java)
        )

        // Each child builder gets the same sub-scope and the same interactor, so child screens
        // resolve their dependencies from this flow's scope and report to one interactor.
        val router = BookingRouter(
            buildParams = buildParams,
            configuration = config.configuration,
            chooseLocationBuilder = ChooseLocationBuilder(PermissionRequesterDependencies(scope, interactor)),
            lorviDorBuilder = LorviDorBuilder(ScopedDependencies1(scope, interactor)),
            chooseServiceBuilder = ChooseServiceBuilder(ScopedDependencies2(scope, interactor)),
            chooseTimeBuilder = ChooseTimeBuilder(ScopedDependencies3(scope, interactor)),
            paymentInformationBuilder = PaymentInformationBuilder(ScopedDependencies4(scope, interactor)),
            reserveAndPayBuilder = ReserveAndPayBuilder(ScopedDependencies5(scope, interactor)),
            addPromoCodeBuilder = AddPromoCodeBuilder(ScopedDependencies6(scope, interactor)),
            confirmationBuilder = ConfirmationBuilder(ScopedDependencies7(scope, interactor)),
            requiredInformationBuilder = RequiredInformationBuilder(ScopedDependencies8(scope, interactor)),
        )
        // Must be set before the node is returned, since the interactor has no router until this
        // assignment.
        interactor.router = router

        val view = config.viewFactory(null)
        // Ties the sub-scope's lifetime to the node: destroying the node closes the scope opened
        // above.
        return BookingNode(buildParams, view, router, interactor)
            .also { scope.closeOnDestroy(it) }
    }

    data class Params(val locationInfo: LocationInfo)

    // SelectedLocation starts with a known shop; ChooseLocation starts with no shop, and
    // openSearchLocation defaults to false.
    sealed class LocationInfo {
        data class SelectedLocation(val shop: Shop) : LocationInfo()
        data class ChooseLocation(val openSearchLocation: Boolean = false) : LocationInfo()
    }

}
