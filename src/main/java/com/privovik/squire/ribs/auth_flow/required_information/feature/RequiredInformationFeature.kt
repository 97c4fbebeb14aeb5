/*
 * Keeps the four profile fields in State, starting from the values in the build params, and
 * recomputes validated whenever they change. The actor turns each edit into a FieldsChanged that
 * carries only the edited field, and turns Continue into Submitted or Invalid depending on
 * validated and submitting. The reducer merges the fields, locks the form on submit or sets an
 * error message. The news publisher sends the trimmed values on submit and Dismissed on Back.
 */
package com.privovik.squire.ribs.auth_flow.required_information.feature

import android.util.Patterns
import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformationBuildParams
import io.reactivex.Observable

/**
 * Required profile information (KYC): the customer fills the missing first and last name, e-mail and
 * phone; Continue submits them once all are valid, Back dismisses the form.
 */
class RequiredInformationFeature(
    buildParams: RequiredInformationBuildParams,
) : ActorReducerFeature<RequiredInformationFeature.Wish, RequiredInformationFeature.Effect, RequiredInformationFeature.State, RequiredInformationFeature.News>(
    initialState = State(
        firstName = buildParams.firstName,
        lastName = buildParams.lastName,
        phone = buildParams.phone,
        email = buildParams.email,
    ).validate(),
    actor = ActorImpl(),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    /**
     * validated is correct only after validate() runs; both the initial state and FieldsChanged
     * call it. For example, the phone "(555) 123-4567" has 10 digits, which is at least
     * MIN_PHONE_DIGITS, so it passes, while "555-12" has 5 and fails. The e-mail is trimmed before
     * it is matched against Patterns.EMAIL_ADDRESS but is stored untrimmed. Each name passes with
     * any non-blank character.
     */
    data class State(
        @JvmField val firstName: String = "",
        @JvmField val lastName: String = "",
        @JvmField val phone: String = "",
        @JvmField val email: String = "",
        @JvmField val loading: Boolean = false,
        @JvmField val submitting: Boolean = false,
        @JvmField val errorMessage: String? = null,
        @JvmField val validated: Boolean = false,
        @JvmField val editable: Boolean = true,
        @JvmField val dirty: Boolean = false,
        @JvmField val focused: Boolean = false,
    ) {
        /** The same state with validated set from its fields. */
        fun validate(): State = copy(validated = firstName.isNotBlank() && lastName.isNotBlank() &&
            phone.count { it.isDigit() } >= MIN_PHONE_DIGITS && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches())
    }

    sealed class Wish {
        data class FirstNameChanged(val text: String) : Wish()
        data class LastNameChanged(val text: String) : Wish()
        data class PhoneChanged(val text: String) : Wish()
        data class EmailChanged(val text: String) : Wish()
        object Continue : Wish()
        object Back : Wish()
    }

    sealed class Effect {
        /**
         * A null field means unchanged, because the reducer keeps the old value for each null, so
         * one effect type covers all four fields. An empty string is a real edit that clears its
         * field.
         */
        data class FieldsChanged(val firstName: String?, val lastName: String?, val phone: String?, val email: String?) : Effect()
        object Submitted : Effect()
        object Invalid : Effect()
        object Dismissed : Effect()
    }

    sealed class News {
        data class Submitted(
            @JvmField val firstName: String,
            @JvmField val lastName: String,
            @JvmField val phone: String,
            @JvmField val email: String,
        ) : News()

        object Dismissed : News()
    }

    class ActorImpl : (State, Wish) -> Observable<out Effect> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = Observable.just(
            when (wish) {
                is Wish.FirstNameChanged -> Effect.FieldsChanged(wish.text, null, null, null)
                is Wish.LastNameChanged -> Effect.FieldsChanged(null, wish.text, null, null)
                is Wish.PhoneChanged -> Effect.FieldsChanged(null, null, wish.text, null)
                is Wish.EmailChanged -> Effect.FieldsChanged(null, null, null, wish.text)
                // Only Submitted sets submitting, and no effect resets it, so Continue yields
                // Submitted at most once per feature instance.
                Wish.Continue -> if (state.validated && !state.submitting) Effect.Submitted else Effect.Invalid
                Wish.Back -> Effect.Dismissed
            }
        )
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.FieldsChanged -> state.copy(
                firstName = effect.firstName ?: state.firstName,
                lastName = effect.lastName ?: state.lastName,
                phone = effect.phone ?: state.phone,
                email = effect.email ?: state.email,
                dirty = true,
                errorMessage = null,
            ).validate()
            // editable false tells the view to lock the fields; the reducer still applies any
            // FieldsChanged that arrives afterwards.
            Effect.Submitted -> state.copy(submitting = true, editable = false)
            // The message stays until the next FieldsChanged sets errorMessage back to null.
            Effect.Invalid -> state.copy(errorMessage = INVALID_MESSAGE)
            Effect.Dismissed -> state
        }
    }

    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            // Names and e-mail are trimmed, while the phone goes out as typed, including its
            // formatting.
            Effect.Submitted -> News.Submitted(state.firstName.trim(), state.lastName.trim(), state.phone, state.email.trim())
            Effect.Dismissed -> News.Dismissed
            else -> null
        }
    }

    companion object {
        /**
         * Only digit characters count toward this minimum, so spaces, dashes and brackets in the
         * phone are ignored.
         */
        const val MIN_PHONE_DIGITS = 7
        const val INVALID_MESSAGE = "Please fill in all fields"
    }
}
