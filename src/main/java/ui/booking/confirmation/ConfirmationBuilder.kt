/*
 * Builds the confirmation node in a fixed order: scope, feature, interactor, router, then the
 * node. The sub-scope supplies the repository, authorization, maps and calendar helpers. The
 * dependency supplies the input stream and the output consumer that the interactor connects to.
 * The router gets a LanmeTec builder whose dependencies send the overlay's output back to this
 * interactor, and the scope closes when the node is destroyed.
 */
package ui.booking.confirmation

import app.bookingconfirmation.BookingConfirmationInteractor
import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.builder.SimpleBuilder
import com.privovik.common.external.CalendarEventCreator
import com.privovik.common.external.MapsNavigator
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.ribs.booking_flow.booking_confirmation.BookingConfirmationRouter
import com.privovik.squire.ribs.booking_flow.booking_confirmation.feature.BookingConfirmationFeature
import com.privovik.squire.ribs.booking_flow.recurring_selection.LanmeTecBuilder
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import lanmetec.LanmeTecContract
import toothpick.Scope
import toothpick.smoothie.lifecycle.closeOnDestroy

/**
 * Builds the booking flow's confirmation step: the appointment just booked, with directions, the
 * calendar, recurring settings and sign-in. It opens a sub-scope of the parent's scope that closes
 * with the node.
 */
class ConfirmationBuilder(
    private val dependency: BookingConfirmationContract.Dependency,
) : SimpleBuilder<BookingConfirmationContract.Dependency, BookingConfirmationRib<BindingResult<*>>>(
    object : BookingConfirmationContract, Rib {}
) {

    override fun build(buildParams: BuildParams<Nothing?>): BookingConfirmationRib<BindingResult<*>> {
        // Keyed by the contract class. Every getInstance call below looks up its binding through
        // this sub-scope.
        val scope = dependency.getScope().openSubScope(BookingConfirmationContract::class.java)
        val feature = BookingConfirmationFeature(
            scope.getInstance(AppointmentRepository::class.java),
            scope.getInstance(AuthorizationFeature::class.java),
        )
        val interactor = BookingConfirmationInteractor(
            buildParams,
            dependency.getState(),
            dependency.getEvents(),
            feature,
            scope.getInstance(MapsNavigator::class.java),
            scope.getInstance(CalendarEventCreator::class.java),
        )
        // The router's overlay dependencies need the interactor, so the interactor must exist
        // first and can receive the router only afterwards.
        val router = BookingConfirmationRouter(
            buildParams,
            LanmeTecBuilder(RecurringDependencies(scope, interactor)),
        )
        // Set before the node exists: the interactor opens the recurring overlay through it.
        interactor.router = router
        // RibBookingConfirmationBinder.INSTANCE is called with the parent ViewGroup to create the
        // BindingResult view.
        val rib = BookingConfirmationRib<BindingResult<*>>(
            buildParams,
            RibBookingConfirmationBinder.INSTANCE,
            router,
            interactor,
        )
        // Ties the sub-scope to the node's lifecycle. Without this, the scope and its instances
        // would stay open after the node is destroyed.
        scope.closeOnDestroy(rib)
        return rib
    }

    /** The recurring settings overlay reports to the interactor and takes no input. */
    private class RecurringDependencies(
        override val scope: Scope,
        private val interactor: BookingConfirmationInteractor,
    ) : LanmeTecContract.Dependencies {
        /**
         * The overlay gets no input; this stream completes as soon as it is subscribed.
         */
        override val emptyStream: ObservableSource<LanmeTecContract.Input> = Observable.empty()
        /**
         * A getter, so every read returns whatever recurringOutput the interactor holds at that
         * moment.
         */
        override val eventConsumer: Consumer<LanmeTecContract.Output> get() = interactor.recurringOutput
    }
}
