/*
 * Loads the appointments and keeps them sorted for display. The bootstrapper sends Refresh as soon
 * as the feature starts, so a load begins without any caller. For each load the actor emits
 * StartedLoading, then Loaded or ErrorOccurred on the main thread, and the reducer builds a new
 * State from each. Selection and Dismiss pass straight through as effects, which NewsPublisherImpl
 * turns into news for the parent.
 */
package com.privovik.squire.ribs.home_screen.appointments_list.feature

import app.appointments.AppointmentDateAscComparator
import app.appointments.AppointmentDateDescComparator
import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.entities.Appointment
import com.privovik.squire.data.repositories.AppointmentRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject

/**
 * All appointments of the signed-in customer, upcoming first (soonest first), then past (latest
 * first). Refresh loads them; appointments handed in by the parent are shown as they come.
 */
class AppointmentsListFeature @Inject constructor(
    appointmentRepository: AppointmentRepository
) : ActorReducerFeature<AppointmentsListFeature.Wish, AppointmentsListFeature.Effect, AppointmentsListFeature.State, AppointmentsListFeature.News>(
    State(),
    { Observable.just(Wish.Refresh) },
    ActorImpl(appointmentRepository),
    ReducerImpl(),
    NewsPublisherImpl()
) {

    /** [error] is true after a failed load, until the next load succeeds. */
    class State(
        @JvmField val appointments: List<Appointment> = emptyList(),
        @JvmField val loading: Boolean = false,
        @JvmField val error: Boolean = false
    )

    sealed class Wish {
        object Refresh : Wish()
        object Dismiss : Wish()
        /**
         * Replaces the list, sorted as a load would be, without a request; a load still in flight
         * overwrites it when it answers.
         */
        data class SetAppointments(val appointments: List<Appointment>) : Wish()
        data class SelectAppointment(val appointment: Appointment) : Wish()
    }

    sealed class Effect {
        object StartedLoading : Effect()
        data class Loaded(val appointments: List<Appointment>) : Effect()
        data class ErrorOccurred(val throwable: Throwable) : Effect()
        data class AppointmentSelected(val appointment: Appointment) : Effect()
        object Dismissed : Effect()
    }

    sealed class News {
        class AppointmentSelected(@JvmField val appointment: Appointment) : News()
        object Close : News()
    }

    class ActorImpl(
        private val appointmentRepository: AppointmentRepository
    ) : (State, Wish) -> Observable<out Effect> {
        /**
         * onErrorReturn keeps a failed request from ending the feature's stream; the reducer then
         * keeps the old list and sets error.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.Refresh -> appointmentRepository.getAppointments()
                .subscribeOn(Schedulers.io())
                .toObservable()
                .map<Effect> { Effect.Loaded(sorted(it.allAppointments)) }
                .onErrorReturn { Effect.ErrorOccurred(it) }
                .startWith(Effect.StartedLoading)
                .observeOn(AndroidSchedulers.mainThread())
            is Wish.SetAppointments -> Observable.just(Effect.Loaded(sorted(wish.appointments)))
            is Wish.SelectAppointment -> Observable.just(Effect.AppointmentSelected(wish.appointment))
            is Wish.Dismiss -> Observable.just(Effect.Dismissed)
        }

        /**
         * Appointments at or after now count as upcoming. At 10:00, the times 09:00, 14:00, 11:00
         * and 08:00 come out as 11:00, 14:00, 09:00, 08:00.
         */
        private fun sorted(appointments: List<Appointment>): List<Appointment> {
            val now = Date()
            val (upcoming, past) = appointments.partition { it.dateTime >= now }
            return upcoming.sortedWith(AppointmentDateAscComparator<Appointment>()) +
                past.sortedWith(AppointmentDateDescComparator<Appointment>())
        }
    }

    // StartedLoading keeps the old list visible while loading and clears error; selection and
    // dismissal leave State unchanged.
    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.StartedLoading -> State(state.appointments, loading = true, error = false)
            is Effect.Loaded -> State(effect.appointments, loading = false, error = false)
            is Effect.ErrorOccurred -> State(state.appointments, loading = false, error = true)
            else -> state
        }
    }

    // Only selection and dismissal produce news; load results appear only in State.
    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.AppointmentSelected -> News.AppointmentSelected(effect.appointment)
            is Effect.Dismissed -> News.Close
            else -> null
        }
    }
}
