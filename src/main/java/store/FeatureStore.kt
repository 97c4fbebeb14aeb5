package store

import av.o_2
import nu.j_2

/**
 * Passes initial state, bootstrapper, wish handler, reducer and news publisher to m7.a_2 in that
 * order.
 */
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

    class Bootstrapper : () -> j_2<Wish> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): j_2<Wish> {
            // Every call returns the same o_2.c value, cast to the element type needed.
            return o_2.c as j_2<Wish>
        }
    }

    class WishHandler : (FeatureState, Wish) -> j_2<Effect> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(state: FeatureState, wish: Wish): j_2<Effect> {
            return o_2.c as j_2<Effect>
        }
    }

    class EffectReducer : (FeatureState, Effect) -> FeatureState {
        /**
         * Every effect returns the state it was given, so state stays the initial FeatureState().
         */
        override fun invoke(state: FeatureState, effect: Effect): FeatureState {
            val newState = state
            return newState
        }
    }

    class NewsPublisher : (Wish, Effect, FeatureState) -> News? {
        /**
         * Never publishes news.
         */
        override fun invoke(wish: Wish, effect: Effect, state: FeatureState): News? {
            return null
        }
    }

}
