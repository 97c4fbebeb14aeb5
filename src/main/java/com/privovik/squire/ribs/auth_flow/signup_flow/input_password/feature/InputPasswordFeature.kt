/*
 * Tracks the password field in an MVICore feature. Each text change is stored, clears the shown
 * error and publishes the text with its validity. The done action or Submitted either starts
 * processing and publishes Continue, or stores the rule message as the error. Cancelled publishes
 * Skip and leaves state as it is. Validity is derived from the text on each read, not stored.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Password input of account creation: checks the rules (8 characters, a digit, a letter) as the
 * user types and tells the parent the password and whether it is valid; the keyboard's done action
 * submits a valid password.
 */
class InputPasswordFeature @Inject constructor() :
    ActorReducerFeature<InputPasswordFeature.Action, InputPasswordFeature.Effect, InputPasswordFeature.State, InputPasswordFeature.News>(
        initialState = State(),
        actor = ActorImpl(),
        reducer = ReducerImpl(),
        newsPublisher = NewsPublisherImpl(),
    ) {

    data class State(
        @JvmField val text: String = "",
        @JvmField val touched: Boolean = false,
        @JvmField val error: String? = null,
        @JvmField val processing: Boolean = false,
    ) {
        val has8Chars: Boolean get() = text.length >= MIN_LENGTH
        val hasDigit: Boolean get() = text.any { it.isDigit() }
        val hasLetter: Boolean get() = text.any { it.isLetter() }
        /**
         * Needs all three rules. "abcdefg1" is valid, "abcdefgh" lacks a digit and "12345678"
         * lacks a letter. isLetter and isDigit accept any Unicode letter or digit.
         */
        val isValid: Boolean get() = has8Chars && hasDigit && hasLetter
    }

    /** What the view emits: wishes, as the parent's are (the interactor's consumer takes each as a Wish). */
    sealed class Action {
        /**
         * Touch, TextChanged and EditorDone extend Wish, so every Action the actor receives is
         * also a Wish.
         */
        object Touch : Wish()
        data class TextChanged(val text: String) : Wish()
        object EditorDone : Wish()
    }

    sealed class Wish : Action() {
        object Submitted : Wish()
        object Cancelled : Wish()
    }

    sealed class Effect {
        object Touched : Effect()
        data class TextUpdated(val text: String) : Effect()
        object Ready : Effect()
        data class ErrorOccurred(val error: Throwable) : Effect()
        object Done : Effect()
        object Cancelled : Effect()
    }

    sealed class News {
        data class PasswordEntered(val password: String, val isValid: Boolean) : News()
        object Continue : News()
        object Skip : News()
    }

    class ActorImpl : (State, Action) -> Observable<out Effect> {
        override fun invoke(state: State, action: Action): Observable<out Effect> = when (action) {
            Action.Touch -> Observable.just(Effect.Touched)
            is Action.TextChanged -> Observable.just(Effect.TextUpdated(action.text))
            // Validity is checked against the stored text. The done action on a short password
            // therefore stores INVALID_PASSWORD as the error instead of publishing Continue.
            Action.EditorDone, Wish.Submitted ->
                if (state.isValid) Observable.just(Effect.Done)
                else Observable.just(Effect.ErrorOccurred(IllegalArgumentException(INVALID_PASSWORD)))
            Wish.Cancelled -> Observable.just(Effect.Cancelled)
        }
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            // Only records that the field was focused; it yields no news.
            Effect.Touched -> state.copy(touched = true)
            is Effect.TextUpdated -> state.copy(text = effect.text, error = null)
            Effect.Ready -> state.copy(processing = false, error = null)
            is Effect.ErrorOccurred -> state.copy(processing = false, error = effect.error.message)
            Effect.Done -> state.copy(processing = true)
            Effect.Cancelled -> state
        }
    }

    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        /**
         * PasswordEntered carries the state after the reducer stored the new text, so isValid
         * matches that text.
         */
        override fun invoke(action: Action, effect: Effect, state: State): News? = when (effect) {
            is Effect.TextUpdated -> News.PasswordEntered(state.text, state.isValid)
            Effect.Done -> News.Continue
            Effect.Cancelled -> News.Skip
            else -> null
        }
    }

    companion object {
        const val MIN_LENGTH = 8
        /**
         * This text is what the reducer stores as the error, through the exception's message.
         */
        const val INVALID_PASSWORD = "Use at least 8 characters with a letter and a digit"
    }
}
