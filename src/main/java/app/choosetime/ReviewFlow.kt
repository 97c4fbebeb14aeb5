package app.choosetime

import app.choosetime.ReviewFlow.Effect
import app.choosetime.ReviewFlow.Event
import app.choosetime.ReviewFlow.News
import app.choosetime.ReviewFlow.State
import api.availability.AvailabilityApi
import app.error.text.ApiResult
import app.schedule.mapping.ScheduleInputMapper
import booking.slots.TimeSlotsMapper
import com.privovik.SquireMOTW.R
import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.entities.Barber
import com.privovik.entities.EntitiesUtils
import com.privovik.entities.Schedule
import com.privovik.entities.Service
import com.privovik.entities.Shop
import com.privovik.entities.Weekday
import com.privovik.squire.data.features.times.BarberAvailabilityDayResponse
import com.privovik.squire.data.features.times.ShopAvailabilityDayResponse
import com.privovik.squire.data.network.responses.Time
import com.privovik.squire.data.repositories.BarberRepository
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import java.util.Date
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.util.UUID

/**
 * Choose date and time (the old RIB booking flow and rescheduling): keeps the shown day and month,
 * the free times of the shown day (loaded through [AvailabilityApi] for the barber, or the shop,
 * and the services), how booked each day of the shown month is, and the selected slot. Selecting a
 * slot reports it when embedded (rescheduling), else Confirm reports the selection; Cancel and Close give up.
 */
class ReviewFlow(
    mode: ChooseTimeContract.Mode,
    barberRepository: BarberRepository,
    availabilityApi: AvailabilityApi? = null,
) : ActorReducerFeature<Event, Effect, State, News>(
    initialState = State(mode = mode),
    actor = Actor(barberRepository, availabilityApi),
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
        /** The first free time after a shown day without any (the next-time button picks it). */
        @JvmField val nextTime: Time? = null,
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
        data class Initialize @JvmOverloads constructor(
            @JvmField val date: LocalDate,
            @JvmField val timeZone: String?,
            @JvmField val shop: Shop,
            @JvmField val barber: Barber?,
            @JvmField val services: List<Service>,
            /** Whether the shop offers its waiting list on a day without free time (the booking flow's Setup). */
            @JvmField val waitingList: Boolean = true,
        ) : Event()

        data class Loaded(@JvmField val schedule: TimeBlock, @JvmField val blocks: List<TimeBlock>) : Event()
        data class SelectSlot(@JvmField val slot: UUID) : Event(), Wish.SelectTime
        data class DeselectSlot(@JvmField val slot: UUID) : Event()
        data class SelectDate(@JvmField val date: LocalDate) : Event(), Wish.SelectDate
        data class SelectMonth(@JvmField val month: YearMonth) : Event(), Wish.SelectMonth
        data class Retry(@JvmField val error: Throwable?) : Event()
        object Refresh : Event()
        /** The next-time button: shows the day of [State.nextTime] with that time picked. */
        object NextAvailable : Event()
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
        /** The first free time after the shown day, on [day]. */
        data class NextTimeFound(@JvmField val time: Time, @JvmField val day: LocalDate) : Effect()
        /** The working days among the loaded ones (they list times, free or not), each as a schedule of that day. */
        data class SchedulesLoaded(@JvmField val schedules: List<Schedule>) : Effect()
        /** The shown day's times failed to load. */
        data class LoadFailed(@JvmField val error: Throwable) : Effect()
    }

    sealed class News {
        data class Selected(@JvmField val slot: Time) : News()
        data class Confirmed(@JvmField val slots: List<Time>) : News()
        data class Cancelled(@JvmField val block: TimeBlock?) : News()
        data class Failed(@JvmField val error: Throwable) : News()
    }

    /** The times of one day as the actor receives them. */
    sealed class Result {
        data class TimesLoaded(@JvmField val schedule: TimeBlock, @JvmField val timeBlocks: List<TimeBlock>) : Result()
    }

    /**
     * Loads the shown day's times and the shown month's availability through [api] (none without
     * it); the categories are named through [barberRepository]'s resources.
     */
    class Actor(
        private val barberRepository: BarberRepository,
        private val api: AvailabilityApi? = null,
    ) : (State, Event) -> ObservableSource<out Effect> {
        override fun invoke(state: State, event: Event): ObservableSource<out Effect> = when (event) {
            is Event.Initialize -> Observable.just<Effect>(Effect.Initialized(event)).concatWith(
                load(state.copy(timeZoneId = event.timeZone), event.date, event.shop, event.barber, event.services, YearMonth.from(event.date)))
            // The first times preselect the first free slot (see TimeSlotsMapper).
            is Event.Loaded -> Observable.just(Result.TimesLoaded(event.schedule, event.blocks))
                .flatMap { TimeSlotsMapper(state.isInitial, state).apply(it) as ObservableSource<*> }
                .cast(Effect::class.java)
            is Event.SelectSlot -> Observable.just(Effect.SlotSelected(findSlot(state, event.slot)))
            is Event.DeselectSlot -> Observable.just(Effect.SlotSelected(null))
            is Event.SelectDate -> Observable.just<Effect>(Effect.DateSelected(event.date))
                .concatWith(load(state, event.date, state.shop, state.barber, state.services, null))
            is Event.SelectMonth -> Observable.just<Effect>(Effect.PeriodChanged(event.month))
                .concatWith(load(state, null, state.shop, state.barber, state.services, event.month))
            is Event.Retry, is Event.Refresh -> Observable.just<Effect>(Effect.DateSelected(state.date))
                .concatWith(load(state, state.date, state.shop, state.barber, state.services, null))
            // As on the first load, the day's first free slot (the next time) is preselected.
            is Event.NextAvailable -> state.nextTime?.let { dayOf(state, it) }?.let { day -> Observable.just<Effect>(Effect.DateSelected(day))
                .concatWith(load(state.copy(isInitial = true), day, state.shop, state.barber, state.services, YearMonth.from(day))) } ?: Observable.empty()
            is Event.Confirm -> if (state.selectedTime == null) Observable.empty() else Observable.just(Effect.Confirmed)
            is Event.Cancel, is Event.Close -> Observable.just(Effect.Cancelled)
        }

        /**
         * The times of [date] (the next available date of [AvailableDatesMapper][booking.slots.AvailableDatesMapper]),
         * with the availability of its month too when [withMonth].
         */
        fun loadTimes(date: LocalDate, state: State, withMonth: Boolean): Observable<Effect> =
            load(state, date, state.shop, state.barber, state.services, if (withMonth) YearMonth.from(date) else null)

        /** The day whose times were asked for last: the answers of days picked before it are dropped. */
        @Volatile
        private var shownDay: LocalDate? = null

        /** One day of the API's answer with its free times, as the old flow's [Time]s. */
        private class Day(val day: LocalDate, val availability: Double, val suggested: List<Time>, val parts: List<List<Time>>, val open: Boolean)

        /**
         * The free times of [day] (the parent's Loaded input: suggested, then morning, afternoon
         * and evening) and the availability of each day of [month]: the barber's when one is
         * chosen, else the shop's.
         */
        private fun load(state: State, day: LocalDate?, shop: Shop?, barber: Barber?, services: List<Service>, month: YearMonth?): Observable<Effect> {
            val api = api ?: return Observable.empty()
            val shopId = shop?.id ?: return Observable.empty()
            fun days(from: LocalDate, to: LocalDate): Observable<List<Day>> = rxSingle(Dispatchers.IO) {
                val barberId = barber?.id
                if (barberId != null) {
                    api.fetchBarberAvailabilityRange(barberId, from.toString(), to.toString(), services.sumOf { it.duration }.toLong())
                        .orThrow().map { d ->
                            fun free(times: List<BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse>) =
                                times.filter { it.available }.map { Time(Date.from(it.time.toInstant()), listOf(barberId)) }
                            Day(d.day, d.availability, free(d.suggestedTimes), listOf(free(d.times.morning), free(d.times.afternoon), free(d.times.evening)),
                                (d.times.morning + d.times.afternoon + d.times.evening).isNotEmpty())
                        }
                } else {
                    api.fetchShopAvailabilityRange(shopId, from.toString(), to.toString(), barberRepository.joinServiceIds(services))
                        .orThrow().map { d ->
                            fun free(times: List<ShopAvailabilityDayResponse.ShopAvailabilityTimeResponse>) =
                                times.filter { it.available }.map { Time(Date.from(it.time.toInstant()), it.barberIds) }
                            Day(d.day, d.availability, free(d.suggestedTimes), listOf(free(d.times.morning), free(d.times.afternoon), free(d.times.evening)),
                                (d.times.morning + d.times.afternoon + d.times.evening).isNotEmpty())
                        }
                }
            }.toObservable().observeOn(AndroidSchedulers.mainThread())
            // The first free time after a day without any: the barber's when one is chosen, else the shop's.
            fun next(day: LocalDate): Observable<Effect> = rxSingle(Dispatchers.IO) {
                val duration = services.sumOf { it.duration }.toLong()
                val barberId = barber?.id
                if (barberId != null) Time(Date.from(api.fetchNextBarberAvailableTime(barberId, shopId, day.toString(), duration).orThrow().dateTime.toInstant()), listOf(barberId))
                else api.fetchNextShopAvailableTime(shopId, day.toString(), duration).orThrow().let { Time(Date.from(it.dateTime.toInstant()), listOfNotNull(it.barberId)) }
            }.toObservable().observeOn(AndroidSchedulers.mainThread())
                .map<Effect> { Effect.NextTimeFound(it, dayOf(state, it)) }.onErrorResumeNext(Observable.empty())
            if (day != null) shownDay = day
            val times = day?.let {
                days(it, it).filter { _ -> shownDay == it }.flatMap { list -> Observable.concat<Effect>(Observable.just(Effect.SchedulesLoaded(schedules(list))), invoke(state, loaded(list.firstOrNull())),
                    if (list.firstOrNull()?.parts.orEmpty().any { p -> p.isNotEmpty() }) Observable.empty() else next(it)) }
                    // A failed load of the shown day ends its loading and goes out as news (the failure of a day picked before it is dropped).
                    .onErrorResumeNext { e: Throwable -> if (shownDay == it) Observable.just<Effect>(Effect.LoadFailed(e)) else Observable.empty<Effect>() }
            } ?: Observable.empty()
            val availability = month?.let {
                days(it.atDay(1), it.atEndOfMonth()).map<Effect> { list -> Effect.DataLoaded(list.associate { d -> d.day to d.availability }) }.onErrorResumeNext(Observable.empty())
            } ?: Observable.empty()
            return times.concatWith(availability)
        }

        private fun <T> ApiResult<T>.orThrow(): T = when (this) {
            is ApiResult.Success -> value
            is ApiResult.Failure -> throw error
        }

        private fun loaded(day: Day?): Event {
            fun text(id: Int) = barberRepository.resourceProvider.getString(id)
            return ScheduleInputMapper.INSTANCE.invoke(ChooseTimeContract.Input.Loaded(
                RawTimeBlock(text(R.string.suggested_times), day?.suggested.orEmpty()),
                day?.parts.orEmpty().zip(listOf(R.string.morning, R.string.afternoon, R.string.evening)) { times, name -> RawTimeBlock(text(name), times) },
            )) as Event
        }

        /** A schedule of each working day in [days]: that day only, its weekday enabled (the waiting list is offered on such a day). */
        private fun schedules(days: List<Day>): List<Schedule> = days.filter { it.open }.map {
            val day = it.day.atStartOfDay().format(EntitiesUtils.serverDateTimeFormatter)
            Schedule(it.day.toString(), day, day, listOf(Weekday(it.day.dayOfWeek.value.toShort(), 0, 0, 0, 0, true)))
        }

        /** The day of [time] in the shop's time zone. */
        private fun dayOf(state: State, time: Time): LocalDate = time.time.toInstant().atZone(ZoneId.of(state.timeZoneId ?: "UTC")).toLocalDate()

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
                reserveAllowed = state.mode == ChooseTimeContract.Mode.Normal && effect.event.waitingList,
                loading = true,
            )
            is Effect.Loaded -> state.copy(
                suggestedBlock = effect.schedule,
                blocks = effect.timeBlocks,
                loading = false,
                isInitial = false,
            )
            // A time picked after Confirm (the booking form's back returns to this step) goes on again.
            is Effect.SlotSelected -> state.copy(selectedTime = effect.slot, disabled = false)
            is Effect.SelectionApplied -> state
            is Effect.DateSelected -> state.copy(
                date = effect.date,
                month = YearMonth.from(effect.date),
                suggestedBlock = null,
                blocks = emptyList(),
                selectedTime = null,
                loading = true,
                nextTime = null,
                reservable = false,
            )
            is Effect.PeriodChanged -> state.copy(month = effect.month, displayedPeriod = effect.month)
            is Effect.Confirmed -> state.copy(disabled = true)
            is Effect.Cancelled -> state
            is Effect.DataLoaded -> state.copy(availability = effect.availability, loadingMonth = false)
            // The empty state offers the next-time button for a later day with free time that can be reserved.
            is Effect.NextTimeFound -> state.copy(nextTime = effect.time, reservable = true, availability = mapOf(effect.day to 1.0) + state.availability)
            is Effect.SchedulesLoaded -> state.copy(schedules = effect.schedules)
            is Effect.LoadFailed -> state.copy(loading = false)
        }
    }

    class NewsPublisherImpl : (Event, Effect, State) -> News? {
        override fun invoke(event: Event, effect: Effect, state: State): News? = when (effect) {
            // Embedded (rescheduling) hands each pick on; the booking flow moves on only when the pick is confirmed.
            is Effect.SlotSelected -> effect.slot?.takeIf { state.mode == ChooseTimeContract.Mode.Embedded }?.let { News.Selected(it.first) }
            is Effect.Confirmed -> state.selectedTime?.let { News.Selected(it.first) }
            is Effect.Cancelled -> News.Cancelled(state.suggestedBlock)
            is Effect.LoadFailed -> News.Failed(effect.error)
            else -> null
        }
    }

    companion object {
        /** Orders times from the earliest. */
        @JvmField
        val TIME_COMPARATOR: Comparator<Time> = compareBy { it.time }
    }
}
