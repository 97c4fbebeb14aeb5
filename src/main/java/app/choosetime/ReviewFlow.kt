package app.choosetime

import app.choosetime.ReviewFlow.Effect
import app.choosetime.ReviewFlow.Event
import app.choosetime.ReviewFlow.News
import app.choosetime.ReviewFlow.State
import booking.slots.TimeSlotsMapper
import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.entities.Barber
import com.privovik.entities.Schedule
import com.privovik.entities.Service
import com.privovik.entities.Shop
import com.privovik.squire.data.network.responses.Time
import com.privovik.squire.data.repositories.BarberRepository
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.time.LocalDate
import java.time.YearMonth
import java.util.UUID

/**
 * Choose date and time (the old RIB booking flow and rescheduling): keeps the shown day and month,
 * the time slots the parent loaded for the day, and the selected slot. Selecting a slot reports
 * it; Confirm reports the selection; Cancel and Close give up.
 */
class ReviewFlow(
    mode: ChooseTimeContract.Mode,
    @Suppress("UNUSED_PARAMETER") barberRepository: BarberRepository,
) : ActorReducerFeature<Event, Effect, State, News>(
    initialState = State(mode = mode),
    actor = Actor(),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    data class State(
        @JvmField val mode: ChooseTimeContract.Mode,
        @JvmField val minDate: LocalDate = LocalDate.now(),
        @JvmField val date: LocalDate = LocalDate.now(),
        @JvmField val month: YearMonth = YearMonth.now(),
        @JvmField val displayedPeriod: YearMonth = YearMonth.now(),
        @JvmField val timeZoneId: String? = null,
        @JvmField val shop: Shop? = null,
        @JvmField val barber: Barber? = null,
        @JvmField val services: List<Service> = emptyList(),
        @JvmField val suggestedBlock: TimeBlock? = null,
        @JvmField val blocks: List<TimeBlock> = emptyList(),
        @JvmField val selectedTime: Pair<Time, UUID>? = null,
        @JvmField val availability: Map<LocalDate, Double> = emptyMap(),
        @JvmField val schedules: List<Schedule> = emptyList(),
        @JvmField val loading: Boolean = false,
        @JvmField val loadingMonth: Boolean = false,
        @JvmField val disabled: Boolean = false,
        @JvmField val reservable: Boolean = false,
        @JvmField val reserveAllowed: Boolean = mode == ChooseTimeContract.Mode.Normal,
        @JvmField val noBarber: Boolean = true,
        /** True until the first times arrive; then the first free slot is preselected. */
        @JvmField val isInitial: Boolean = true,
    )

    /**
     * The feature's wishes as analytics names them ([app.wish.WishMapper] titles them): every
     * [Event] is one; the date, month and time choices carry the kind interfaces.
     */
    sealed class Wish {
        object DateTimeSelected : Wish()
        object GoToday : Wish()
        object NextAvailable : Wish()
        object PutOnWaiting : Wish()
        interface SelectDate
        interface SelectMonth
        interface SelectTime
    }

    sealed class Event : Wish() {
        data class Initialize(
            @JvmField val date: LocalDate,
            @JvmField val timeZone: String?,
            @JvmField val shop: Shop,
            @JvmField val barber: Barber?,
            @JvmField val services: List<Service>,
        ) : Event()

        data class Loaded(@JvmField val schedule: TimeBlock, @JvmField val blocks: List<TimeBlock>) : Event()
        data class SelectSlot(@JvmField val slot: UUID) : Event(), Wish.SelectTime
        data class DeselectSlot(@JvmField val slot: UUID) : Event()
        data class SelectDate(@JvmField val date: LocalDate) : Event(), Wish.SelectDate
        data class SelectMonth(@JvmField val month: YearMonth) : Event(), Wish.SelectMonth
        data class Retry(@JvmField val error: Throwable?) : Event()
        object Refresh : Event()
        object Confirm : Event()
        object Cancel : Event()
        object Close : Event()
    }

    sealed class Effect {
        data class Initialized(@JvmField val event: Event.Initialize) : Effect()
        data class Loaded(@JvmField val schedule: TimeBlock, @JvmField val timeBlocks: List<TimeBlock>) : Effect()
        data class SlotSelected(@JvmField val slot: Pair<Time, UUID>?) : Effect()
        object SelectionApplied : Effect()
        data class DateSelected(@JvmField val date: LocalDate) : Effect()
        data class PeriodChanged(@JvmField val month: YearMonth) : Effect()
        object Confirmed : Effect()
        object Cancelled : Effect()
        /** How booked up each day is (0 free .. 1 full), by date. */
        data class DataLoaded(@JvmField val availability: Map<LocalDate, Double>) : Effect()
    }

    sealed class News {
        data class Selected(@JvmField val slot: Time) : News()
        data class Confirmed(@JvmField val slots: List<Time>) : News()
        data class Cancelled(@JvmField val block: TimeBlock?) : News()
    }

    /** The times of one day as the actor receives them. */
    sealed class Result {
        data class TimesLoaded(@JvmField val schedule: TimeBlock, @JvmField val timeBlocks: List<TimeBlock>) : Result()
    }

    class Actor : (State, Event) -> ObservableSource<out Effect> {
        override fun invoke(state: State, event: Event): ObservableSource<out Effect> = when (event) {
            is Event.Initialize -> Observable.just(Effect.Initialized(event))
            // The first times preselect the first free slot (see TimeSlotsMapper).
            is Event.Loaded -> Observable.just(Result.TimesLoaded(event.schedule, event.blocks))
                .flatMap { TimeSlotsMapper(state.isInitial, state).apply(it) as ObservableSource<*> }
                .cast(Effect::class.java)
            is Event.SelectSlot -> Observable.just(Effect.SlotSelected(findSlot(state, event.slot)))
            is Event.DeselectSlot -> Observable.just(Effect.SlotSelected(null))
            is Event.SelectDate -> Observable.just(Effect.DateSelected(event.date))
            is Event.SelectMonth -> Observable.just(Effect.PeriodChanged(event.month))
            is Event.Retry, is Event.Refresh -> Observable.just(Effect.DateSelected(state.date))
            is Event.Confirm -> if (state.selectedTime == null) Observable.empty() else Observable.just(Effect.Confirmed)
            is Event.Cancel, is Event.Close -> Observable.just(Effect.Cancelled)
        }

        private fun findSlot(state: State, slot: UUID): Pair<Time, UUID>? =
            (listOfNotNull(state.suggestedBlock) + state.blocks)
                .flatMap { it.slots }
                .firstOrNull { it.second == slot }
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.Initialized -> state.copy(
                date = effect.event.date,
                month = YearMonth.from(effect.event.date),
                displayedPeriod = YearMonth.from(effect.event.date),
                timeZoneId = effect.event.timeZone,
                shop = effect.event.shop,
                barber = effect.event.barber,
                services = effect.event.services,
                noBarber = effect.event.barber == null,
                loading = true,
            )
            is Effect.Loaded -> state.copy(
                suggestedBlock = effect.schedule,
                blocks = effect.timeBlocks,
                loading = false,
                isInitial = false,
            )
            is Effect.SlotSelected -> state.copy(selectedTime = effect.slot)
            is Effect.SelectionApplied -> state
            is Effect.DateSelected -> state.copy(
                date = effect.date,
                month = YearMonth.from(effect.date),
                suggestedBlock = null,
                blocks = emptyList(),
                selectedTime = null,
                loading = true,
            )
            is Effect.PeriodChanged -> state.copy(month = effect.month, displayedPeriod = effect.month)
            is Effect.Confirmed -> state.copy(disabled = true)
            is Effect.Cancelled -> state
            is Effect.DataLoaded -> state.copy(availability = effect.availability, loadingMonth = false)
        }
    }

    class NewsPublisherImpl : (Event, Effect, State) -> News? {
        override fun invoke(event: Event, effect: Effect, state: State): News? = when (effect) {
            is Effect.SlotSelected -> effect.slot?.let { News.Selected(it.first) }
            is Effect.Confirmed -> News.Confirmed(listOfNotNull(state.selectedTime?.first))
            is Effect.Cancelled -> News.Cancelled(state.suggestedBlock)
            else -> null
        }
    }

    companion object {
        /** Orders times from the earliest. */
        @JvmField
        val TIME_COMPARATOR: Comparator<Time> = compareBy { it.time }
    }
}
