package com.privovik.squire.ribs.auth_flow.garvarix.feature

import app.config.ConfigSource
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Welcome screen of sign-up (IxteNex): the user chooses to sign in, to create an account, help or
 * back; the choice goes out as news. Google sign-in is offered when the remote config allows it.
 */
class IxteNexFeature @Inject constructor(
    configSource: ConfigSource,
) : ActorReducerFeature<IxteNexFeature.Wish, IxteNexFeature.Effect, IxteNexFeature.State, IxteNexFeature.IxteNexAction>(
    initialState = State(options = configSource.getBoolean(GOOGLE_SIGN_IN_KEY)),
    actor = ActorImpl(),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    /** options: whether Google sign-in is shown; loading: a sign-in is running. */
    data class State(
        @JvmField val options: Boolean = false,
        @JvmField val loading: Boolean = false,
    )

    /** What the view emits; the view's events are the feature's wishes. */
    sealed class Event

    sealed class Wish : Event() {
        object Login : Wish()
        object Register : Wish()
        object Close : Wish()
        data class HandleAction(val action: IxteNexAction) : Wish()
    }

    sealed class Effect {
        data class ActionChosen(val action: IxteNexAction) : Effect()
    }

    /** The screen's choices, published as news. */
    sealed class IxteNexAction {
        object SignInClicked : IxteNexAction()
        object SignUpClicked : IxteNexAction()
        object HelpClicked : IxteNexAction()
        object BackClicked : IxteNexAction()
        object GoogleClicked : IxteNexAction()
    }

    class ActorImpl : (State, Wish) -> Observable<out Effect> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            val action = when (wish) {
                Wish.Login -> IxteNexAction.SignInClicked
                Wish.Register -> IxteNexAction.SignUpClicked
                Wish.Close -> IxteNexAction.BackClicked
                is Wish.HandleAction -> wish.action
            }
            return Observable.just(Effect.ActionChosen(action))
        }
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.ActionChosen -> state
        }
    }

    class NewsPublisherImpl : (Wish, Effect, State) -> IxteNexAction? {
        override fun invoke(wish: Wish, effect: Effect, state: State): IxteNexAction? = when (effect) {
            is Effect.ActionChosen -> effect.action
        }
    }

    companion object {
        const val GOOGLE_SIGN_IN_KEY = "GoogleSignIn"
    }
}
