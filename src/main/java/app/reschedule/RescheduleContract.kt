package app.reschedule

import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

import app.setup.ScopeProvider
import com.privovik.entities.Service
import com.privovik.squire.ribs.appointment_details_flow.reschedule.RescheduleRouter

interface RescheduleContract : Rib {

    sealed class Outcome {
        object Confirmed : Outcome()
        object Cancelled : Outcome()
    }

    sealed class Event {
        /**
         * shopWaitingListEnabled is false whenever the sender leaves it out.
         */
        data class SetData(
                val appointmentId: String,
                val shopId: String,
                val barberId: String,
                val shopTimeZone: String,
                val services: Collection<Service>,
                val shopWaitingListEnabled: Boolean = false)
            : Event()
    }

    /**
     * Both parameters have defaults, so Dependencies() needs no arguments, and configuration stays
     * null unless one is passed.
     */
    class Dependencies constructor(
            @JvmField val viewFactory: RescheduleViewModel.RescheduleViewFactory = RescheduleViewDelegate.Factory(),
            @JvmField val configuration: TransitionHandler<RescheduleRouter.Configuration>? = null
    )

    interface Presenter : ScopeProvider {
        val state: ObservableSource<Event>
        val events: Consumer<Outcome>
    }
}
