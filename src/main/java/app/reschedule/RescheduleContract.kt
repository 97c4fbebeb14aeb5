/*
 * Defines the contract of the reschedule RIB: the data event that starts it, the two outcomes it
 * reports, and what it needs to be built. The Presenter exposes Events through state and accepts
 * Outcomes through events.
 */
package app.reschedule

import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

import app.setup.ScopeProvider
import com.privovik.entities.Service
import com.privovik.squire.ribs.appointment_details_flow.reschedule.RescheduleRouter

interface RescheduleContract : Rib {

    /**
     * Outcome has exactly two cases, so a when over it needs no else branch.
     */
    sealed class Outcome {
        object Confirmed : Outcome()
        object Cancelled : Outcome()
    }

    sealed class Event {
        /**
         * isReschedule is false whenever the sender leaves it out.
         */
        data class SetDataEvent(
                @JvmField val appointmentId: String,
                @JvmField val shopId: String,
                @JvmField val barberId: String,
                val shopTimeZone: String,
                @JvmField val services: Collection<Service>,
                @JvmField val isReschedule: Boolean = false)
            : Event()
    }

    /**
     * Both parameters have defaults, so Dependencies() uses the delegate's factory and no
     * transition handler.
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
