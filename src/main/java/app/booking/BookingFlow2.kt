package app.booking

import app.setup.ScopeProvider
import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.view.ViewFactoryBuilder
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import com.privovik.entities.Appointment
import com.privovik.entities.Customer
import com.privovik.entities.Shop
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.repositories.cache.locations.LocationFilter
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/**
 * The old (RIB) booking flow as its parent sees it: the actions the parent sends in, the events the
 * flow reports back, the dependencies the parent hands over and the flow's configuration.
 */
interface BookingFlow2 : Rib {

    /** What the parent sends into the booking flow ([BookingContract.Input] is one). */
    interface BookingAction

    /** What the booking flow reports to its parent. */
    sealed class BookingEvent {
        /** The flow closes; with [refresh] the parent reloads its lists. */
        data class CloseEvent @JvmOverloads constructor(@JvmField val refresh: Boolean = false) : BookingEvent()
        data class AppointmentBookedEvent(@JvmField val appointment: Appointment) : BookingEvent()
        data class AddedToWaitingListEvent(@JvmField val appointment: Appointment) : BookingEvent()
        data class SignInEvent(
            @JvmField val customer: Customer,
            @JvmField val profileState: ApptByConfirmationResponse.ProfileState?,
        ) : BookingEvent()
        data class LocationsFilteredEvent(
            @JvmField val filter: LocationFilter?,
            @JvmField val locations: List<Shop>,
        ) : BookingEvent()
    }

    interface BookingFlowDependencies : ScopeProvider {
        val actions: ObservableSource<BookingAction>
        val events: Consumer<BookingEvent>
    }

    /** The flow's screen transitions and the factory of its container view. */
    class BookingFlowConfig<C>(
        val configuration: TransitionHandler<C>,
        val viewFactory: ViewFactoryBuilder<Nothing?, ChooseLocationModel> = ChooseLocationView,
    )

    /** Builds the container view of the booking flow from the rib_booking layout. */
    private object ChooseLocationView : ChooseLocationModel.ChooseLocationListener {
        override fun invoke(deps: Nothing?): (android.view.ViewGroup) -> ChooseLocationModel =
            { group -> BookingViewInflater.INSTANCE.invoke(group) as ChooseLocationModel }
    }
}
