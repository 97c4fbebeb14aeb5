/*
 * Passes a default FeatureState and four function objects to the m7.a_2 constructor. As written,
 * no wish yields an effect, the state never changes and no news is published. The bootstrapper and
 * the wish handler both return the shared empty observable.
 */
package store

import io.reactivex.internal.operators.observable.ObservableEmpty
import io.reactivex.Observable

class FeatureStore : m7.a_2<Wish, Effect, FeatureState, News>(
    FeatureState(),
    Bootstrapper(),
    WishHandler(),
    EffectReducer(),
    NewsPublisher()
) {

    data class FeatureState(
        val yourData: Any? = null,
    ) {
        override fun toString(): String = "State(yourData=$yourData)"
    }

    sealed class News
    sealed class Wish
    sealed class Effect

    class Bootstrapper : () -> Observable<Wish> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): Observable<Wish> {
            // Every call returns the same ObservableEmpty.c value, cast to the element type needed.
            return ObservableEmpty.c as Observable<Wish>
        }
    }

    /**
     * Ignores both the state and the wish, so no wish leads to any effect.
     */
    class WishHandler : (FeatureState, Wish) -> Observable<Effect> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(state: FeatureState, wish: Wish): Observable<Effect> {
            return ObservableEmpty.c as Observable<Effect>
        }
    }

    /**
     * Returns the same state instance it was given, unchanged.
     */
    class EffectReducer : (FeatureState, Effect) -> FeatureState {
        override fun invoke(state: FeatureState, effect: Effect): FeatureState {
            val newState = state
            return newState
        }
    }

    /**
     * Returns null for every combination of wish, effect and state.
     */
    class NewsPublisher : (Wish, Effect, FeatureState) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: FeatureState): News? {
            return null
        }
    }

}
