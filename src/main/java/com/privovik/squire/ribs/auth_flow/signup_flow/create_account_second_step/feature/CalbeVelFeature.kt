/*
 * Holds the second sign-up step's name and phone fields in an MVICore feature. Each edit becomes a
 * FieldsChanged effect that replaces only the edited field. Continue is checked against
 * processing, then the phone rule, then the name rule; a successful check sets processing and
 * publishes Submit with the trimmed names. Reset clears processing so that Continue works again,
 * while Back changes nothing in this feature.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable

/**
 * Second step of creating an account (CalbeVel): first and last name and phone. Continue submits
 * them once the names are filled and the phone number is long enough; Back leaves the step.
 */
class CalbeVelFeature : ActorReducerFeature<CalbeVelFeature.Event, CalbeVelFeature.Effect, CalbeVelFeature.State, CalbeVelFeature.News>(
    initialState = State(),
    actor = ActorImpl(),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    data class State(
        val firstName: String = "",
        val lastName: String = "",
        val phone: String = "",
        val phoneError: Boolean = false,
        val processing: Boolean = false,
    ) {
        /**
         * True when both names contain a non-blank character and the phone has at least
         * MIN_PHONE_DIGITS digits. For example, "Ann", "Lee", "555-1234" passes, while a blank
         * last name fails.
         */
        val readyToProceed: Boolean
            get() = firstName.isNotBlank() && lastName.isNotBlank() && isPhone(phone)
    }

    /** What the view emits and the parent asks; these are the feature's wishes. */
    sealed class Event {
        data class FirstNameChanged(val text: String) : Event()
        data class LastNameChanged(val text: String) : Event()
        data class PhoneNumberChanged(val text: String) : Event()
        object ContinueClicked : Event()
        object BackPressed : Event()
        object Reset : Event()
    }

    sealed class Effect {
        /**
         * A null field means unchanged, and the reducer keeps the old value for it.
         */
        data class FieldsChanged(val firstName: String?, val lastName: String?, val phone: String?) : Effect()
        object PhoneRejected : Effect()
        object Submitted : Effect()
        object Reset : Effect()
    }

    sealed class News {
        data class Submit(val firstName: String, val lastName: String, val phone: String) : News()
    }

    class ActorImpl : (State, Event) -> Observable<out Effect> {
        override fun invoke(state: State, event: Event): Observable<out Effect> = when (event) {
            is Event.FirstNameChanged -> Observable.just(Effect.FieldsChanged(event.text, null, null))
            is Event.LastNameChanged -> Observable.just(Effect.FieldsChanged(null, event.text, null))
            is Event.PhoneNumberChanged -> Observable.just(Effect.FieldsChanged(null, null, event.text))
            // The order of checks matters. A Continue while processing is ignored, and a short
            // phone is flagged before the names are checked. With a good phone but a blank name,
            // nothing happens and no error shows.
            Event.ContinueClicked -> when {
                state.processing -> Observable.empty()
                !isPhone(state.phone) -> Observable.just(Effect.PhoneRejected)
                state.readyToProceed -> Observable.just(Effect.Submitted)
                else -> Observable.empty()
            }
            Event.Reset -> Observable.just(Effect.Reset)
            // Produces no effect, so neither state nor news changes here.
            Event.BackPressed -> Observable.empty()
        }
    }

    class ReducerImpl : (State, Effect) -> State {
        /**
         * Editing the phone clears phoneError; editing a name leaves it as it was.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.FieldsChanged -> state.copy(
                firstName = effect.firstName ?: state.firstName,
                lastName = effect.lastName ?: state.lastName,
                phone = effect.phone ?: state.phone,
                phoneError = if (effect.phone != null) false else state.phoneError,
            )
            Effect.PhoneRejected -> state.copy(phoneError = true)
            Effect.Submitted -> state.copy(processing = true)
            // Clears processing so that the next Continue is checked again.
            Effect.Reset -> state.copy(processing = false)
        }
    }

    class NewsPublisherImpl : (Event, Effect, State) -> News? {
        override fun invoke(event: Event, effect: Effect, state: State): News? = when (effect) {
            // Built from the state after the reducer ran. Names are trimmed, but the phone is sent
            // as typed.
            Effect.Submitted -> News.Submit(state.firstName.trim(), state.lastName.trim(), state.phone)
            else -> null
        }
    }

    companion object {
        const val MIN_PHONE_DIGITS = 7

        /**
         * Counts digits only and ignores spaces and signs. "+1 555-12" has 6 digits and fails,
         * while "555-1234" has 7 and passes.
         */
        fun isPhone(phone: String): Boolean = phone.count { it.isDigit() } >= MIN_PHONE_DIGITS
    }
}
