/*
 * Keeps the chosen repeat period, in weeks, and on Confirm writes it to the appointment in days
 * through the repository. Wishes go to ActorImpl, which turns each into effects, and the save's
 * effects come in asynchronously. ReducerImpl folds every effect into State, and NewsPublisherImpl
 * tells the parent when a save succeeded or Back was pressed. The loading flag is set by Saving
 * and cleared by every outcome, and while it is true Confirm does nothing.
 */
package com.privovik.squire.ribs.booking_flow.recurring_selection.feature

import app.di.MessageView
import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.SquireMOTW.R
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.ribs.booking_flow.recurring_selection.LanmeTecBuilder
import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.LanmeTecFeature.Effect
import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.LanmeTecFeature.News
import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.LanmeTecFeature.State
import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.LanmeTecFeature.Wish
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Chooses how many weeks apart the appointment repeats: a period is picked from the list, and
 * Confirm saves it on the appointment; Back closes without saving.
 */
class LanmeTecFeature(
    appointmentRepository: AppointmentRepository,
    messageView: MessageView,
    params: LanmeTecBuilder.Params,
) : ActorReducerFeature<Wish, Effect, State, News>(
    initialState = State(),
    actor = ActorImpl(appointmentRepository, messageView, params),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    /**
     * periods always stays PERIODS, since no effect changes it; selectedPeriod stays NO_PERIOD
     * until a Selected wish arrives.
     */
    data class State(
        @JvmField val periods: List<Int> = PERIODS,
        @JvmField val selectedPeriod: Int = NO_PERIOD,
        @JvmField val loading: Boolean = false,
    )

    sealed class Wish {
        /**
         * The period is not checked against PERIODS; the actor passes any value straight through
         * to State.
         */
        data class Selected(val period: Int) : Wish()
        object Confirm : Wish()
        object Back : Wish()
    }

    sealed class Effect {
        data class PeriodSelected(val period: Int) : Effect()
        object Saving : Effect()
        object AppointmentSaved : Effect()
        data class LoadFailed(val error: Throwable) : Effect()
        object Closed : Effect()
    }

    sealed class News {
        object Saved : News()
        object Closed : News()

        /** No repeat periods to offer. */
        object Empty : News()

        /** The repeat periods offered, in weeks. */
        data class Periods(@JvmField val periods: List<Int>) : News()
    }

    class ActorImpl(
        private val appointmentRepository: AppointmentRepository,
        private val messageView: MessageView,
        private val params: LanmeTecBuilder.Params,
    ) : (State, Wish) -> ObservableSource<out Effect> {
        /**
         * Selected and Back map one-to-one to effects; only Confirm does any work.
         */
        override fun invoke(state: State, wish: Wish): ObservableSource<out Effect> = when (wish) {
            is Wish.Selected -> Observable.just(Effect.PeriodSelected(wish.period))
            is Wish.Back -> Observable.just(Effect.Closed)
            is Wish.Confirm ->
                if (state.loading || state.selectedPeriod == NO_PERIOD) {
                    // Confirm is ignored while a save is running or before a period is picked, and
                    // with no effect State stays as it is.
                    Observable.empty()
                } else {
                    // Weeks become days, so period 3 sends recurrEveryNumDays = 21. Saving comes
                    // first so loading is set before the reply. A failure becomes LoadFailed
                    // instead of an error that would end the stream, and the generic message is
                    // shown on the main thread.
                    appointmentRepository
                        .api.updateAppointment(params.appointmentId, mapOf(RECURRING_DAYS to state.selectedPeriod * 7))
                        .toObservable()
                        .map<Effect> { Effect.AppointmentSaved }
                        .onErrorReturn { Effect.LoadFailed(it) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { if (it is Effect.LoadFailed) messageView.showMessage(R.string.error_generic) }
                        .startWith(Effect.Saving)
                }
        }
    }

    /**
     * Only selectedPeriod and loading ever change; a saved, failed or closed outcome all clear
     * loading.
     */
    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.PeriodSelected -> state.copy(selectedPeriod = effect.period)
            is Effect.Saving -> state.copy(loading = true)
            is Effect.AppointmentSaved, is Effect.LoadFailed, is Effect.Closed -> state.copy(loading = false)
        }
    }

    /**
     * A failed save gives no news, only the message shown by the actor.
     */
    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.AppointmentSaved -> News.Saved
            is Effect.Closed -> News.Closed
            else -> null
        }
    }

    /**
     * NO_PERIOD is 0, which is not in PERIODS, so it cannot be mistaken for a picked period.
     */
    companion object {
        /** No period is chosen yet. */
        const val NO_PERIOD = 0

        /** The repeat periods offered, in weeks. */
        val PERIODS = listOf(1, 2, 3, 4)

        /** The appointment field that holds the repeat period, in days (Appointment.recurrEveryNumDays). */
        const val RECURRING_DAYS = "recurrEveryNumDays"
    }
}
