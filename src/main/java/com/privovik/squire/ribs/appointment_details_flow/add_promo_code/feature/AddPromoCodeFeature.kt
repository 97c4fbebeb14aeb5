/*
 * Runs the promo code screen as an MVICore feature. Each Wish goes to ActorImpl, which turns it
 * into a stream of Effects; ReducerImpl folds each Effect into the State, and NewsPublisherImpl
 * turns some Effects into one-off News. The initial State starts with the appointment's existing
 * promo code, or an empty one. Applying a code validates a copy of the appointment carrying it,
 * and the answer or error arrives as Effects on the main thread.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature

import app.retrofit.EffectMapper
import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.entities.Appointment
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The promo code screen: the customer types a code and applies it; the appointment is validated
 * with that code, and a code that validation accepts goes out with its discount.
 */
class AddPromoCodeFeature(
    params: AppointmentForValidation,
    repository: AppointmentRepository
) : ActorReducerFeature<AddPromoCodeFeature.Wish, AddPromoCodeFeature.Effect, AddPromoCodeFeature.State, AddPromoCodeFeature.News>(
    State(appointment = params, code = params.promo.orEmpty()),
    null,
    ActorImpl(repository),
    ReducerImpl(),
    NewsPublisherImpl()
) {

    /**
     * Not a data class, so the copy below is written out; JvmField exposes the fields directly to
     * Java callers.
     */
    class State(
        @JvmField val appointment: AppointmentForValidation,
        @JvmField val code: String = "",
        @JvmField val isLoading: Boolean = false,
        @JvmField val isCodeApplied: Boolean = false,
        /** Why the last code was refused (the backend's message), until the code changes. */
        @JvmField val error: String? = null
    ) {
        fun copy(
            appointment: AppointmentForValidation = this.appointment,
            code: String = this.code,
            isLoading: Boolean = this.isLoading,
            isCodeApplied: Boolean = this.isCodeApplied,
            error: String? = this.error
        ) = State(appointment, code, isLoading, isCodeApplied, error)
    }

    sealed class Wish {
        /**
         * Typing clears the applied flag and the error through CodeTyped.
         */
        class Typed(@JvmField val value: String) : Wish()
        object Close : Wish()
        /** Validates the appointment with [promoCode]. */
        open class ApplyPromoCode(@JvmField val promoCode: String) : Wish()
        /** The code as the view applies it. */
        class Apply(value: String) : ApplyPromoCode(value)
        /**
         * Replaces the appointment that later codes are validated against, without validating it.
         */
        class ValidateAppointment(@JvmField val appointment: AppointmentForValidation) : Wish()
    }

    sealed class Effect {
        data class CodeTyped(val code: String) : Effect()
        object StartedValidating : Effect()
        data class AppointmentSet(val appointment: AppointmentForValidation) : Effect()
        data class AppointmentLoaded(val appointment: Appointment) : Effect()
        data class PromoApplied(val code: String, val amount: Int) : Effect()
        data class PromoApplyFailed(val error: String) : Effect()
        data class Failure(val message: String) : Effect()
        object Closed : Effect()
    }

    sealed class News {
        object Dismissed : News()
        /** A message to show: why the code was refused, or what failed. */
        class Shown(@JvmField val value: String) : News()
        /** [result] is the code's discount in cents. */
        class Validated(@JvmField val code: String, @JvmField val result: Int) : News()
    }

    class ActorImpl(
        private val repository: AppointmentRepository
    ) : (State, Wish) -> Observable<out Effect> {
        /**
         * Only ApplyPromoCode, and with it Apply, which extends it, reaches the backend; each
         * other wish maps to exactly one Effect.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.Typed -> Observable.just(Effect.CodeTyped(wish.value))
            is Wish.Close -> Observable.just(Effect.Closed)
            is Wish.ValidateAppointment -> Observable.just(Effect.AppointmentSet(wish.appointment))
            is Wish.ApplyPromoCode -> {
                // Surrounding whitespace is dropped, so "  SAVE10 " is sent as "SAVE10", and a
                // code of only spaces counts as empty.
                val code = wish.promoCode.trim()
                if (code.isEmpty()) {
                    // An empty code emits nothing, so the code, the loading flag and the error all
                    // stay as they are.
                    Observable.empty()
                } else {
                    // Sends a copy of the appointment with promo replaced. StartedValidating is
                    // emitted first, so loading shows before the answer. A failed request becomes
                    // Failure with its message or UNEXPECTED_ERROR, and every effect is delivered
                    // on the main thread.
                    repository.api.validateAppointment(state.appointment.copy(promo = code))
                        .subscribeOn(Schedulers.io())
                        .toObservable()
                        // A refusal in the answer gives PromoApplyFailed, else PromoApplied.
                        .map { EffectMapper(Wish.ApplyPromoCode(code), 2).apply(it) as Effect }
                        .onErrorReturn { Effect.Failure(it.message ?: UNEXPECTED_ERROR) }
                        .startWith(Effect.StartedValidating)
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
        }
    }

    class ReducerImpl : (State, Effect) -> State {
        /**
         * StartedValidating sets loading and clears the error. Each outcome ends loading:
         * PromoApplied stores the code it carries and marks it applied, and either failure keeps
         * its message in error.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.CodeTyped -> state.copy(code = effect.code, isCodeApplied = false, error = null)
            is Effect.StartedValidating -> state.copy(isLoading = true, error = null)
            is Effect.AppointmentSet -> state.copy(appointment = effect.appointment)
            is Effect.AppointmentLoaded -> state.copy(appointment = AppointmentForValidation.from(effect.appointment))
            is Effect.PromoApplied -> state.copy(code = effect.code, isLoading = false, isCodeApplied = true)
            is Effect.PromoApplyFailed -> state.copy(isLoading = false, isCodeApplied = false, error = effect.error)
            is Effect.Failure -> state.copy(isLoading = false, isCodeApplied = false, error = effect.message)
            is Effect.Closed -> state
        }
    }

    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        /**
         * Only the four effects below produce News; typing, loading and appointment changes
         * publish nothing.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.PromoApplied -> News.Validated(effect.code, effect.amount)
            is Effect.PromoApplyFailed -> News.Shown(effect.error)
            is Effect.Failure -> News.Shown(effect.message)
            is Effect.Closed -> News.Dismissed
            else -> null
        }
    }

    companion object {
        /**
         * Shown when a failed request has no message of its own.
         */
        const val UNEXPECTED_ERROR = "Something went wrong. Please try again."
    }
}
