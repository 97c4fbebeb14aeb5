/*
 * Drives the appointments screen as an MVICore feature: each Wish goes to WishHandler, which turns
 * it into a stream of Effects, Reducer folds each Effect into State, and EventMapper republishes
 * some Effects as Event2 for outside listeners. Only SetReservationCode does background work,
 * fetching appointments by confirmation code from the repository. Loaded data, whether fetched or
 * handed in through SetReservation, replaces the appointment list and the status texts. The state
 * string saved from the last load later decides whether the action button rebooks or shows the
 * appointment.
 */
package com.privovik.squire.ribs.home_screen.main.appointments.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

import quareto.AppointmentDateComparator
import com.privovik.SquireMOTW.R
import com.privovik.entities.Appointment
import com.privovik.entities.Shop
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.ResourceProvider
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.repositories.AppointmentRepository
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature.Effect
import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature.Event2
import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature.State
import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature.Wish

/**
 * Passes the MVICore parts in the order the base class takes them: default State as the initial
 * state, a bootstrapper that emits no wishes, the actor, the reducer and the news publisher.
 * Nothing loads until a wish arrives.
 */
class AppointmentsFeature @Inject constructor(
    appointmentRepository: AppointmentRepository,
    brandInfoProvider: BrandInfoProvider,
    resourceProvider: ResourceProvider
) : ActorReducerFeature<Wish, Effect, State, Event2>(
    State(),
    EmptyEffectProvider(),
    WishHandler(appointmentRepository, brandInfoProvider),
    Reducer(resourceProvider),
    EventMapper()
) {

    /**
     * processing is true from StartedLoading until Loaded or LoadFailed. statusMessage reads
     * "Upcoming" until the first successful load. state keeps the raw state string of the last
     * loaded response.
     */
    data class State(
        val processing: Boolean = false,
        val appointments: List<Appointment> = emptyList(),
        val stateMessage: String = "",
        val statusMessage: String = "Upcoming",
        val state: String = "",
        val reservationCode: String? = "",
        val viewVisible: Boolean = false
    )

    sealed class Wish {
        object RefreshRequested : Wish()
        object BookClicked : Wish()
        data class SetReservationCode(val code: String) : Wish()
        data class AppointmentClicked(val appointment: Appointment) : Wish()
        data class ActionButtonClicked(val appointment: Appointment) : Wish()
        data class SetReservation(val data: ApptByConfirmationResponse) : Wish()
        data class SetViewVisible(val visible: Boolean) : Wish()
    }

    /**
     * Book, BookAgain, ShowAppointment and Refreshed leave State unchanged and exist only to
     * become events.
     */
    sealed class Effect {
        data class Loaded(val data: ApptByConfirmationResponse) : Effect()
        object StartedLoading : Effect()
        data class LoadFailed(val throwable: Throwable) : Effect()
        data class Book(val shop: Shop?) : Effect()
        data class BookAgain(val appointment: Appointment) : Effect()
        data class ShowAppointment(val appointment: Appointment) : Effect()
        object Refreshed : Effect()
        data class ViewVisible(val visible: Boolean) : Effect()
    }

    /**
     * StartedLoading and ViewVisible have no event counterpart. Loaded carries no data, so
     * listeners read the results from State.
     */
    sealed class Event2 {
        object Loaded : Event2()
        data class LoadFailed(val throwable: Throwable) : Event2()
        data class Book(val shop: Shop?) : Event2()
        data class BookAgain(val appointment: Appointment) : Event2()
        data class ShowAppointment(val appointment: Appointment) : Event2()
        object Refreshed : Event2()
    }

    /**
     * Acts as the bootstrapper and yields no wishes at start.
     */
    class EmptyEffectProvider : () -> Observable<Wish> {
        override fun invoke(): Observable<Wish> = Observable.empty()
    }

    class WishHandler(
        private val appointmentRepository: AppointmentRepository,
        private val brandInfoProvider: BrandInfoProvider
    ) : (State, Wish) -> Observable<out Effect> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.SetReservation -> Observable.just(Effect.Loaded(wish.data))
            is Wish.SetReservationCode -> {
                // The same code as the one already held needs no reload
                if (wish.code == state.reservationCode) {
                    // The initial reservationCode is "", so SetReservationCode("") emits nothing
                    // until the held code changes.
                    Observable.empty()
                } else {
                    // The fetch runs on the io scheduler and is delivered on the main thread.
                    // startWith makes StartedLoading the first effect, so processing turns true
                    // before the result arrives. onErrorReturn comes after the cast, so any
                    // failure, including one in map, ends as a LoadFailed effect rather than an
                    // error that would end the stream.
                    appointmentRepository.getAppointmentByConfirmationCode(wish.code)
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { Effect.Loaded(it) }
                        .cast(Effect::class.java)
                        .onErrorReturn { Effect.LoadFailed(it) }
                        .startWith(Effect.StartedLoading as Effect)
                }
            }
            is Wish.AppointmentClicked -> Observable.just(Effect.ShowAppointment(wish.appointment))
            is Wish.BookClicked -> {
                // With several shops no shop is preselected
                if (brandInfoProvider.getShopCount() > 1) {
                    // The shop count comes from brand info, not from the loaded appointments.
                    Observable.just(Effect.Book(shop = null))
                } else {
                    // With at most one shop, the first held appointment's shop is used. If no
                    // appointments are loaded yet, the shop is null.
                    Observable.just(Effect.Book(shop = state.appointments.firstOrNull()?.shop))
                }
            }
            is Wish.ActionButtonClicked -> {
                // state.state comes from the last Loaded response. Any other value, including the
                // initial "", shows the appointment instead.
                if (state.state == "rebook") {
                    Observable.just(Effect.BookAgain(wish.appointment))
                } else {
                    Observable.just(Effect.ShowAppointment(wish.appointment))
                }
            }
            is Wish.RefreshRequested -> Observable.just(Effect.Refreshed)
            is Wish.SetViewVisible -> Observable.just(Effect.ViewVisible(wish.visible))
        }
    }

    class Reducer(
        private val resourceProvider: ResourceProvider
    ) : (State, Effect) -> State {
        /**
         * StartedLoading and LoadFailed only toggle processing, and ViewVisible copies the
         * visibility flag. Every other non-Loaded effect returns the state untouched.
         */
        override fun invoke(currentState: State, effect: Effect): State = when (effect) {
            is Effect.Loaded -> {
                val past = effect.data.pastAppointments
                val upcoming = effect.data.upcomingAppointments
                // Prefers the booked appointment and falls back to the waiting-list entry.
                val upcomingAppointment = effect.data.appointment ?: effect.data.waitingList ?: null

                // Returning currentState unchanged also leaves processing at its earlier value.
                if (upcomingAppointment == null) {
                    Timber.Forest.e("Appointment must not be null: %s", effect)
                    currentState
                } else {
                    // The main appointment is placed first, the upcoming list is added, and the
                    // whole list is sorted by AppointmentDateComparator. The list always has at
                    // least one element, so first() below cannot throw.
                    val allAppointments = listOf(upcomingAppointment)
                        .plus(upcoming ?: emptyList())
                        .sortedWith(AppointmentDateComparator<Appointment>())
                    val present = allAppointments.first()
                    var message = effect.data.message

                    // "remind" and "confirm" build the same text. The time is shown in the shop's
                    // zone, or in UTC when the shop or its timezone is null. The US English locale
                    // fixes the month names and AM/PM markers the replacements rely on. For
                    // example, "Jun 5, 3:00PM" becomes "Jun 5, 3pm", while "Jun 5, 3:30PM" becomes
                    // "Jun 5, 3:30pm".
                    val statusMessage = when (effect.data.state) {
                        "remind" -> {
                            val date = present.dateTime
                            val tzString = present.shop?.timezone ?: "UTC"
                            val tz = TimeZone.getTimeZone(tzString)
                            val format = SimpleDateFormat("MMM d, h:mma", Locale("en", "US"))
                            format.timeZone = tz
                            val scheduledTime = format.format(date.time)
                                .replace("AM", "am")
                                .replace("PM", "pm")
                                .replace(":00", "")
                            resourceProvider.getString(R.string.status_upcoming, scheduledTime)
                        }
                        "confirm" -> {
                            val date = present.dateTime
                            val tzString = present.shop?.timezone ?: "UTC"
                            val tz = TimeZone.getTimeZone(tzString)
                            val format = SimpleDateFormat("MMM d, h:mma", Locale("en", "US"))
                            format.timeZone = tz
                            val scheduledTime = format.format(date.time)
                                .replace("AM", "am")
                                .replace("PM", "pm")
                                .replace(":00", "")
                            resourceProvider.getString(R.string.status_upcoming, scheduledTime)
                        }
                        else -> resourceProvider.getString(R.string.status_your_last)
                    }

                    // reservationCode and viewVisible carry over unchanged from the previous
                    // state.
                    currentState.copy(
                        processing = false,
                        appointments = allAppointments,
                        stateMessage = message,
                        statusMessage = statusMessage,
                        state = effect.data.state
                    )
                }
            }
            is Effect.StartedLoading -> currentState.copy(processing = true)
            is Effect.LoadFailed -> currentState.copy(processing = false)
            is Effect.ViewVisible -> currentState.copy(viewVisible = effect.visible)
            is Effect.ShowAppointment -> currentState
            is Effect.Book -> currentState
            is Effect.BookAgain -> currentState
            is Effect.Refreshed -> currentState
        }
    }

    /**
     * Returning null for StartedLoading and ViewVisible publishes no event for them. The wish and
     * state arguments play no part in the mapping.
     */
    class EventMapper : (Wish, Effect, State) -> Event2? {
        override fun invoke(wish: Wish, effect: Effect, state: State): Event2? = when (effect) {
            is Effect.Loaded -> Event2.Loaded
            is Effect.LoadFailed -> Event2.LoadFailed(effect.throwable)
            is Effect.Book -> Event2.Book(effect.shop)
            is Effect.BookAgain -> Event2.BookAgain(effect.appointment)
            is Effect.ShowAppointment -> Event2.ShowAppointment(effect.appointment)
            is Effect.Refreshed -> Event2.Refreshed
            else -> null
        }
    }
}
