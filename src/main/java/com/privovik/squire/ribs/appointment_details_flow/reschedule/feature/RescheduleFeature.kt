package com.privovik.squire.ribs.appointment_details_flow.reschedule.feature

import android.content.Context
import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.data.repositories.AppointmentRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Moves an appointment to the time picked in the choose-time sheet: the appointment is updated
 * with its new start; once the sheet closes, the outcome goes back to the details screen.
 */
class RescheduleFeature @Inject constructor(
    appointmentRepository: AppointmentRepository,
    errorDelegate: ErrorDelegate,
    context: Context
) : ActorReducerFeature<RescheduleFeature.Wish, RescheduleFeature.Effect, RescheduleFeature.State, RescheduleFeature.News>(
    State(),
    null,
    ActorImpl(appointmentRepository),
    ReducerImpl { errorDelegate.mapError(it).resolve(context).toString() },
    NewsPublisherImpl()
) {

    /**
     * [dateTime] is the picked start; [shouldExpand] asks the sheet to open fully once a time is
     * picked, until the view reports [expandHandled].
     */
    data class State(
        val appointmentId: String? = null,
        val processing: Boolean = false,
        val success: Boolean = false,
        val dateTime: Date? = null,
        val failMessage: String? = null,
        val shouldExpand: Boolean = false,
        val expandHandled: Boolean = false
    )

    sealed class Wish {
        data class SetAppointment(val appointmentId: String) : Wish()
        data class SelectTime(val dateTime: Date) : Wish()
        object ExpandHandled : Wish()
        object Submit : Wish()
        object Dismiss : Wish()
        /** The sheet's times failed to load: shown as a failure. */
        data class ShowFailure(val error: Throwable) : Wish()
    }

    sealed class Effect {
        data class AppointmentSet(val appointmentId: String) : Effect()
        data class TimeSelected(val dateTime: Date) : Effect()
        object ExpandHandled : Effect()
        object StartedRescheduling : Effect()
        object Rescheduled : Effect()
        data class Failed(val throwable: Throwable) : Effect()
        object Dismissed : Effect()
    }

    /**
     * The sheet closes: after a reschedule (the sheet sends Back half a second after it showed its success) or without
     * one. A reschedule itself makes no news, so the sheet stays open while it shows that the appointment was moved.
     */
    sealed class News {
        object Closed : News()
    }

    class ActorImpl(
        private val appointmentRepository: AppointmentRepository
    ) : (State, Wish) -> Observable<out Effect> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.SetAppointment -> Observable.just(Effect.AppointmentSet(wish.appointmentId))
            is Wish.SelectTime -> Observable.just(Effect.TimeSelected(wish.dateTime))
            is Wish.ExpandHandled -> Observable.just(Effect.ExpandHandled)
            is Wish.Dismiss -> Observable.just(Effect.Dismissed)
            is Wish.ShowFailure -> Observable.just(Effect.Failed(wish.error))
            is Wish.Submit -> {
                val appointmentId = state.appointmentId
                val dateTime = state.dateTime
                if (appointmentId == null || dateTime == null || state.processing) {
                    Observable.empty()
                } else {
                    appointmentRepository.api.updateAppointment(
                        appointmentId = appointmentId,
                        body = mapOf("dateTime" to isoUtc(dateTime)),
                    )
                        .subscribeOn(Schedulers.io())
                        .toObservable()
                        .map<Effect> { Effect.Rescheduled }
                        .onErrorReturn { Effect.Failed(it) }
                        .startWith(Effect.StartedRescheduling)
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
        }

        private fun isoUtc(date: Date): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(date)
    }

    /** A failure shows [errorText]'s sentence: the backend's message for a refused time, as the app's other screens show it. */
    class ReducerImpl(private val errorText: (Throwable) -> String) : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.AppointmentSet -> State(appointmentId = effect.appointmentId)
            is Effect.TimeSelected -> state.copy(
                dateTime = effect.dateTime,
                failMessage = null,
                shouldExpand = true,
                expandHandled = false
            )
            is Effect.ExpandHandled -> state.copy(shouldExpand = false, expandHandled = true)
            is Effect.StartedRescheduling -> state.copy(processing = true, failMessage = null)
            is Effect.Rescheduled -> state.copy(processing = false, success = true)
            is Effect.Failed -> state.copy(
                processing = false,
                success = false,
                failMessage = errorText(effect.throwable)
            )
            is Effect.Dismissed -> state
        }
    }

    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.Dismissed -> News.Closed
            else -> null
        }
    }
}
