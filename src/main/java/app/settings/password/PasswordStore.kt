/*
 * Keeps a password and an active flag as an mvicore feature. Each wish becomes one matching
 * effect, the reducer copies that effect's value into the state, and only password changes are
 * published as events. No wishes are issued at startup.
 */
package app.settings.password
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableEmpty
import io.reactivex.internal.operators.observable.ObservableJust

class PasswordStore :
    ActorReducerFeature<PasswordStore.Wish, PasswordStore.Effect, PasswordStore.State, PasswordStore.Event2>(
        PasswordStore.State(),
        PasswordStore.EmptyEffectFlow(),
        PasswordStore.WishHandler(),
        PasswordStore.StateReducer(),
        PasswordStore.EventMapper()
    ) {

    sealed class Wish {
        data class UpdatePassword(
            val password: String
        ) : Wish()

        data class Activate(
            val activate: Boolean
        ) : Wish()
    }

    sealed class Effect {
        data class UpdatePassword(
            val password: String
        ) : Effect()

        data class Activate(
            val activate: Boolean
        ) : Effect()
    }

    sealed class Event2 {
        data class PasswordUpdated(
            val password: String
        ) : Event2()
    }

    /**
     * Starts with isActive true until an Activate effect arrives.
     */
    data class State(
        val password: String = "",
        val isActive: Boolean = true,
    )

    /**
     * Passed as the bootstrapper; it returns the shared empty observable, so the feature sends
     * itself no wishes when created.
     */
    class EmptyEffectFlow : Function0<Observable<Wish>> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): Observable<Wish> {
            return ObservableEmpty.INSTANCE as Observable<Wish>
        }
    }

    /**
     * Ignores the current state and emits one effect per wish; e.g. UpdatePassword("abc") becomes
     * Effect.UpdatePassword("abc").
     */
    class WishHandler : Function2<State, Wish, ObservableJust<Effect>> {
        override fun invoke(state: State, wish: Wish): ObservableJust<Effect> {
            val effect = when (wish) {
                is Wish.UpdatePassword -> Effect.UpdatePassword(wish.password)
                is Wish.Activate -> Effect.Activate(wish.activate)
            }
            return ObservableJust(effect)
        }
    }

    /**
     * Each effect replaces one field and keeps the other; e.g. Activate(false) keeps the stored
     * password and sets isActive to false.
     */
    class StateReducer : Function2<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State {
            val newState = when (effect) {
                is Effect.UpdatePassword -> state.copy(password = effect.password)
                is Effect.Activate -> state.copy(isActive = effect.activate)
            }
            return newState
        }
    }

    /**
     * Returns null for Activate, so toggling activation publishes no event to subscribers.
     */
    class EventMapper : Function3<Wish, Effect, State, Event2?> {
        override fun invoke(wish: Wish, effect: Effect, state: State): Event2? {
            val event = when (effect) {
                is Effect.UpdatePassword -> Event2.PasswordUpdated(effect.password)
                else -> null
            }
            return event
        }
    }
}
