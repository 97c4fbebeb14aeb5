// Stand-in for MVICore (com.badoo.mvicore.feature.ActorReducerFeature): a BaseFeature whose actions are its wishes.
package com.badoo.mvicore.feature

import io.reactivex.ObservableSource

open class ActorReducerFeature<Wish : Any, Effect : Any, State : Any, News : Any>(
    initialState: State,
    bootstrapper: (() -> ObservableSource<out Wish>)? = null,
    actor: (State, Wish) -> ObservableSource<out Effect>,
    reducer: (State, Effect) -> State,
    newsPublisher: ((Wish, Effect, State) -> News?)? = null,
) : BaseFeature<Wish, Wish, Effect, State, News>(
    initialState = initialState,
    bootstrapper = bootstrapper,
    wishToAction = { it },
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher,
)
