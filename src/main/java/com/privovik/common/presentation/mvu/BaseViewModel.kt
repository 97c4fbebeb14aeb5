package com.privovik.common.presentation.mvu

import app.state.Upd
import app.ui.flow.StoreViewModel
import com.badoo.mvicore.feature.Feature
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * An MVU screen model whose work is done by an MVICore feature of the old RIB flow: the screen
 * keeps its own [State] store, and [observeOutput] hands the feature's news to the screen while
 * the model lives.
 */
abstract class BaseViewModel<State, Msg, Deps, Wish : Any, Action : Any, FeatureState : Any, Effect : Any, News : Any>(
    init: Upd<State, Msg, Deps>,
    update: (Msg, State) -> Upd<State, Msg, Deps>,
    dependencies: Deps
) : StoreViewModel<State, Msg, Deps>(init, update, dependencies) {

    private val subscriptions = CompositeDisposable()

    /** The feature behind the screen. */
    abstract fun getFeature(): Feature<Wish, FeatureState, News>

    /** Passes each of the feature's news to [consumer] until the model is cleared. */
    fun observeOutput(consumer: (News) -> Unit) {
        subscriptions.add(Observable.wrap(getFeature().news).subscribe { consumer(it) })
    }

    override fun onCleared() {
        subscriptions.dispose()
        super.onCleared()
    }
}
