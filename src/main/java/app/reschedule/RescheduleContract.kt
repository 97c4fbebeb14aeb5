package app.reschedule

import app.setup.ScopeProvider
import com.privovik.entities.Service
import com.privovik.squire.ribs.appointment_details_flow.reschedule.RescheduleRouter

interface RescheduleContract : q7.g_2 {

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
            val viewFactory: RescheduleViewModel.RescheduleViewFactory = RescheduleViewDelegate.InflaterProvider(),
            val configuration: b8.e_2<RescheduleRouter.Configuration>? = null
    )

    interface Presenter : ScopeProvider {
        val state: nu.m_2<Event>
        val events: ru.e_2<Outcome>
    }
}
