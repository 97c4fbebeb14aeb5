package app.choosetime

import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import com.privovik.entities.Barber
import com.privovik.entities.Service
import com.privovik.entities.Shop
import com.privovik.squire.data.network.responses.Time
import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTimeRouter
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import java.time.LocalDate
import toothpick.Scope

/** The choose-time RIB of the booking flow (old RIB flow) and of rescheduling. */
interface ChooseTimeContract : Rib {

    /** Normal: a screen of its own; Embedded: part of another screen (reschedule). */
    enum class Mode { Normal, Embedded }

    interface Dependency {
        fun getScope(): Scope
        fun chooseTimeInput(): ObservableSource<Input>
        fun chooseTimeOutput(): Consumer<Output>
    }

    class BuildOptions(
        @JvmField val viewFactory: AppointmentContract.EventHandler,
        @JvmField val routingSource: TransitionHandler<ChooseTimeRouter.Configuration>? = null,
    )

    sealed class Input {
        /** The day to show, with the shop, barber and services the times are for. */
        data class Selected(
            @JvmField val date: LocalDate,
            @JvmField val timeZone: String?,
            @JvmField val shop: Shop,
            @JvmField val barber: Barber?,
            @JvmField val services: List<Service>,
        ) : Input()

        /** The times of the shown day: the suggested block and one block per barber. */
        data class Loaded(
            @JvmField val timeBlock: RawTimeBlock,
            @JvmField val barberBlocks: List<RawTimeBlock>,
        ) : Input()

        /**
         * The booking flow's choice so far: the shop and its time zone, the barber (null: any
         * barber), the services, and whether a full day offers the waiting list.
         */
        data class Setup(
            @JvmField val shopId: String,
            @JvmField val barberId: String?,
            @JvmField val timeZone: String,
            @JvmField val services: Set<Service>,
            @JvmField val canAddToWaitingList: Boolean,
        ) : Input()

        /** Rescheduling: the appointment whose time changes, with its shop (and the shop's time zone), barber and services. */
        data class SetData(
            @JvmField val shopId: String,
            @JvmField val barberId: String,
            @JvmField val timeZone: String,
            @JvmField val appointmentId: String,
            @JvmField val services: Collection<Service>,
            @JvmField val isReschedule: Boolean,
        ) : Input()
    }

    sealed class Effect {
        /** The times of a day: the suggested ones and the day-part sections. */
        data class TimesLoaded(
            @JvmField val suggested: TimeSection,
            @JvmField val sections: List<TimeSection>,
        ) : Effect()
    }

    sealed class Output {
        data class Selected(@JvmField val slot: Time) : Output()
        data class Confirmed(@JvmField val slots: List<Time>) : Output()
        data class Cancelled(@JvmField val block: TimeBlock?) : Output()
        data class DateSelected(@JvmField val date: LocalDate) : Output()
        data class Failure(@JvmField val error: Throwable) : Output()
        object Continue : Output()
        object Back : Output()
    }
}
