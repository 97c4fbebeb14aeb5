package com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature

import android.util.Patterns
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable

/**
 * First step of creating an account: the e-mail here and the password from the password child.
 * Continue (or Submit from the child) hands both to the sign-up flow once they are valid; Cancel
 * and the X close the step.
 */
class CreateAccountFeature : ActorReducerFeature<CreateAccountFeature.ViewEvent, CreateAccountFeature.Effect, CreateAccountFeature.State, CreateAccountFeature.News>(
    initialState = State(),
    actor = ActorImpl(),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    data class State(
        @JvmField val emailText: String = "",
        @JvmField val passwordText: String = "",
        @JvmField val emailError: Boolean = false,
        @JvmField val passwordError: Boolean = false,
        @JvmField val passwordValid: Boolean = false,
        @JvmField val processing: Boolean = false,
    )

    sealed class Effect {
        data class EmailUpdated(val email: String, val error: Boolean) : Effect()
        data class PasswordUpdated(val password: String, val valid: Boolean) : Effect()
        data class Rejected(val error: Throwable) : Effect()
        object Created : Effect()
        /** The step closes: its one kind is the X's event, on which the interactor closes the step as the view sends it. */
        sealed class Closed : ViewEvent()
    }

    /** What the view emits; the feature's wishes are view events too. */
    sealed class ViewEvent : Effect() {
        data class EmailChanged(val text: String) : ViewEvent()
        /** The X (TipClickListener's name for it), not the Continue button (that sends Wish.Continue). */
        object Continue : Effect.Closed()
    }

    sealed class Wish : ViewEvent() {
        data class EnterEmail(val email: String) : Wish()
        data class FieldsEntered(val password: String, val isValid: Boolean) : Wish()
        object Continue : Wish()
        object Submit : Wish()
        object Cancel : Wish()
    }

    /** News that the password child's status follows. */
    interface StateEvent

    /** Every news reaches the interactor's status consumer, which takes it as an Outcome. */
    sealed class News {
        /** News the sign-up flow takes no step on (the mapper gives nothing): the status, Loading and Failed. */
        sealed class Idle : Outcome()
        data class Navigate(@JvmField val email: String, @JvmField val password: String) : Outcome()
        object Dismiss : Outcome()
    }

    sealed class Outcome : News(), StateEvent {
        data class Loading(val loading: Boolean) : News.Idle()
        data class Failed(@JvmField val error: Throwable) : News.Idle()
    }

    class ActorImpl : (State, ViewEvent) -> Observable<out Effect> {
        override fun invoke(state: State, wish: ViewEvent): Observable<out Effect> = when (wish) {
            is ViewEvent.EmailChanged -> email(wish.text)
            is Wish.EnterEmail -> email(wish.email)
            is Wish.FieldsEntered -> Observable.just(Effect.PasswordUpdated(wish.password, wish.isValid))
            Wish.Continue, Wish.Submit -> when {
                state.processing -> Observable.empty()
                !isEmail(state.emailText) -> Observable.just(Effect.Rejected(IllegalArgumentException(INVALID_EMAIL)))
                !state.passwordValid -> Observable.just(Effect.Rejected(IllegalArgumentException(INVALID_PASSWORD)))
                else -> Observable.just(Effect.Created)
            }
            Wish.Cancel, ViewEvent.Continue -> Observable.just(ViewEvent.Continue)
        }

        private fun email(text: String): Observable<Effect> =
            Observable.just(Effect.EmailUpdated(text, text.isNotEmpty() && !isEmail(text)))

        private fun isEmail(text: String) = Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.EmailUpdated -> state.copy(emailText = effect.email, emailError = effect.error, processing = false)
            is Effect.PasswordUpdated -> state.copy(passwordText = effect.password, passwordValid = effect.valid,
                passwordError = effect.password.isNotEmpty() && !effect.valid)
            is Effect.Rejected -> state.copy(emailError = !Patterns.EMAIL_ADDRESS.matcher(state.emailText.trim()).matches(),
                passwordError = !state.passwordValid)
            Effect.Created -> state.copy(processing = true)
            else -> state
        }
    }

    class NewsPublisherImpl : (ViewEvent, Effect, State) -> News? {
        override fun invoke(wish: ViewEvent, effect: Effect, state: State): News? = when (effect) {
            Effect.Created -> News.Navigate(state.emailText.trim(), state.passwordText)
            is Effect.Closed -> News.Dismiss
            is Effect.Rejected -> Outcome.Failed(effect.error)
            else -> null
        }
    }

    companion object {
        const val INVALID_EMAIL = "Enter a valid e-mail address"
        const val INVALID_PASSWORD = "Enter a valid password"
    }
}
