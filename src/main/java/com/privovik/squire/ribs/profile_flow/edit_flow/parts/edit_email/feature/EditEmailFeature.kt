/*
 * The feature runs the MVICore loop. The bootstrapper reads the current e-mail once and feeds it
 * in as an Action, and the actor turns each Action into at most one Effect. The reducer folds that
 * effect into State, and the news publisher emits EmailSaved only for a Valid effect. Wish extends
 * Action, so the view's EmailChanged and the flow's EmailEntered both end up as EmailUpdated.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature

import android.util.Patterns
import app.effects.mapping.ResultMapper
import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.squire.data.repositories.CustomerRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import profile.DeferredValueCallable

/**
 * Edit e-mail step of the profile: starts with the customer's current e-mail, checks each entry and
 * marks an invalid one when the flow saves.
 */
class EditEmailFeature(
    customerRepository: CustomerRepository,
) : ActorReducerFeature<EditEmailFeature.Action, EditEmailFeature.Effect, EditEmailFeature.State, EditEmailFeature.News>(
    initialState = State(),
    bootstrapper = Bootstrapper(Dependencies(customerRepository)),
    actor = ActorImpl(),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    data class State(
        @JvmField val email: String = "",
        @JvmField val emailError: Boolean = false,
        @JvmField val isActive: Boolean = true,
    )

    /** What the view emits and the flow asks; these are the feature's wishes. */
    sealed class Action {
        data class EmailChanged(@JvmField val email: String) : Action()
        /**
         * Ignored maps to no effect, so it leaves state and news untouched.
         */
        object Ignored : Action()
    }

    sealed class Wish : Action() {
        data class EmailEntered(val email: String) : Wish()
        object Save : Wish()
    }

    sealed class Effect {
        data class EmailUpdated(val email: String) : Effect()
        object Invalid : Effect()
        object Valid : Effect()
    }

    sealed class News {
        data class EmailSaved(val email: String) : News()
    }

    /** Where the current customer is read from. */
    class Dependencies(@JvmField val customerProvider: CustomerRepository)

    /** Loads the current customer's e-mail into the field. */
    class Bootstrapper(private val dependencies: Dependencies) : () -> Observable<Action> {
        /**
         * A null from the callable becomes an empty string before ResultMapper turns it into an
         * Action; the read runs on the io scheduler and the action is delivered on the main
         * thread.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): Observable<Action> =
            Observable.fromCallable { DeferredValueCallable(dependencies, 0).call() ?: "" }
                .map { ResultMapper(13).apply(it) as Action }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    class ActorImpl : (State, Action) -> Observable<out Effect> {
        override fun invoke(state: State, action: Action): Observable<out Effect> = when (action) {
            is Action.EmailChanged -> Observable.just(Effect.EmailUpdated(action.email))
            is Wish.EmailEntered -> Observable.just(Effect.EmailUpdated(action.email))
            // Validation happens only on Save, against whatever e-mail the state holds at that
            // moment.
            Wish.Save -> Observable.just(if (isEmail(state.email)) Effect.Valid else Effect.Invalid)
            Action.Ignored -> Observable.empty()
        }

        private fun isEmail(text: String) = Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.EmailUpdated -> state.copy(email = effect.email, emailError = false)
            // An invalid e-mail only raises the error flag; the text stays so it can be corrected,
            // and the next EmailUpdated clears the flag.
            Effect.Invalid -> state.copy(emailError = true)
            Effect.Valid -> state.copy(emailError = false)
        }
    }

    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        override fun invoke(action: Action, effect: Effect, state: State): News? = when (effect) {
            // The saved e-mail is trimmed, while State keeps the typed text, spaces included.
            Effect.Valid -> News.EmailSaved(state.email.trim())
            else -> null
        }
    }
}
