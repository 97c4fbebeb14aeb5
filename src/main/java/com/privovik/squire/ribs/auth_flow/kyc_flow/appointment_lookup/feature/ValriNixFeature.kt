/*
 * Drives the confirmation-code lookup screen as an MVICore feature: wishes go to the actor, which
 * emits effects, the reducer folds them into State, and the news publisher turns a loaded
 * appointment or a close into news for the parent. Entering a code starts a repository lookup on
 * the io scheduler, emits LookupStarted first and expands the response through
 * AppointmentConfirmMapper into further effects; any error becomes ErrorEffect. State.codeState is
 * derived from loading and error, so the reducer only has to set those two fields.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature

import app.appointment2.AppointmentConfirmMapper
import app.di.MessageView
import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squireui.inputs.VerificationCodeTextfield
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Appointment lookup (ValriNix): the user types a booking's confirmation code; the appointment is
 * looked up and, when it is theirs and not cancelled, handed on; otherwise an error is shown.
 */
class ValriNixFeature @Inject constructor(
    appointmentRepository: AppointmentRepository,
    messageView: MessageView,
    customerRepository: CustomerRepository,
) : ActorReducerFeature<ValriNixFeature.Wish, ValriNixFeature.Effect, ValriNixFeature.State, ValriNixFeature.News>(
    initialState = State(),
    actor = ActorImpl(appointmentRepository, messageView, customerRepository),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    /**
     * codeState is computed in the constructor, and copy calls the constructor, so every new State
     * has a codeState that matches its own loading and error.
     */
    data class State(
        @JvmField val keyboardIsShown: Boolean = false,
        @JvmField val code: String = "",
        @JvmField val loading: Boolean = false,
        @JvmField val error: Throwable? = null,
    ) {
        /** How the code field shows: processing while the lookup runs, invalid after it failed. */
        @JvmField
        val codeState: VerificationCodeTextfield.State = when {
            // Loading is checked first, so a running lookup shows Processing even if an error is
            // still set.
            loading -> VerificationCodeTextfield.State.Processing
            error != null -> VerificationCodeTextfield.State.Invalid
            else -> VerificationCodeTextfield.State.Idle
        }
    }

    sealed class Wish {
        object Start : Wish()
        data class EnterCode(val code: String) : Wish()
        data class KeyboardVisibilityChanged(val visible: Boolean) : Wish()
        object Dismiss : Wish()
        object Cancel : Wish()
    }

    sealed class Effect {
        object Started : Effect()
        data class LookupStarted(val code: String) : Effect()
        data class AppointmentLoaded(val response: ApptByConfirmationResponse) : Effect()
        data class LookupFailed(val error: Throwable) : Effect()
        data class ErrorEffect(val error: Throwable) : Effect()
        data class KeyboardChanged(val visible: Boolean) : Effect()
        object ErrorCleared : Effect()
        object Closed : Effect()
    }

    /**
     * NotFound is published only on Cancel, through the Closed effect. A failed lookup publishes
     * nothing; it only marks the code field Invalid.
     */
    sealed class News {
        data class AppointmentFound(@JvmField val appointment: ApptByConfirmationResponse) : News()
        object NotFound : News()
    }

    /**
     * notifier and customerStore are public fields of this actor, and the actor itself is passed
     * to AppointmentConfirmMapper.
     */
    class ActorImpl(
        private val appointmentRepository: AppointmentRepository,
        @JvmField val notifier: MessageView,
        @JvmField val customerStore: CustomerRepository,
    ) : (State, Wish) -> Observable<out Effect> {

        /**
         * The suppression covers the cast of the mapper's result to Observable<Effect>, which is
         * not checked at runtime because of type erasure.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            // Start resets code and error but keeps loading and keyboardIsShown as they are.
            Wish.Start -> Observable.just(Effect.Started)
            is Wish.EnterCode ->
                if (state.loading) {
                    // A code entered while a lookup runs is dropped. For example, after
                    // LookupStarted for one code has set loading to true, a second EnterCode emits
                    // nothing until AppointmentLoaded, LookupFailed or ErrorEffect clears loading.
                    Observable.empty()
                } else {
                    // The request runs on io and its result arrives on the main thread.
                    // flatMapObservable expands the single response into the mapper's effects, and
                    // onErrorReturn turns a failure from either the request or the mapper into one
                    // final ErrorEffect. startWith emits LookupStarted before the upstream is
                    // subscribed, so loading is true before any result can arrive.
                    appointmentRepository.getAppointmentByConfirmationCode(wish.code)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMapObservable { AppointmentConfirmMapper(this, wish.code).apply(it) as Observable<Effect> }
                        .onErrorReturn { Effect.ErrorEffect(it) }
                        .startWith(Effect.LookupStarted(wish.code))
                }
            is Wish.KeyboardVisibilityChanged -> Observable.just(Effect.KeyboardChanged(wish.visible))
            // An edit short of the code's length (Dismiss) only clears the shown error; the close button (Cancel) closes.
            Wish.Dismiss -> Observable.just(Effect.ErrorCleared)
            // Closed leaves the state unchanged; the news publisher turns it into NotFound.
            Wish.Cancel -> Observable.just(Effect.Closed)
        }
    }

    /**
     * LookupFailed and ErrorEffect reduce the same way: loading stops and the error is kept, which
     * makes codeState Invalid.
     */
    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            // Started empties the code and clears the error, which makes codeState Idle unless a
            // lookup is loading.
            Effect.Started -> state.copy(code = "", error = null)
            is Effect.LookupStarted -> state.copy(code = effect.code, loading = true, error = null)
            is Effect.AppointmentLoaded -> state.copy(loading = false)
            is Effect.LookupFailed -> state.copy(loading = false, error = effect.error)
            is Effect.ErrorEffect -> state.copy(loading = false, error = effect.error)
            is Effect.KeyboardChanged -> state.copy(keyboardIsShown = effect.visible)
            // Clearing the error returns the field to Idle, or to Processing while a lookup is
            // still loading.
            Effect.ErrorCleared -> state.copy(error = null)
            Effect.Closed -> state
        }
    }

    /**
     * AppointmentLoaded only clears loading in the state; the response itself goes out here as
     * AppointmentFound.
     */
    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.AppointmentLoaded -> News.AppointmentFound(effect.response)
            Effect.Closed -> News.NotFound
            else -> null
        }
    }
}
