// Stand-in for MVICore (com.badoo.mvicore.feature.BaseFeature): wish -> action -> actor -> effects -> reducer -> state; news and post-processing per effect; bootstrapper actions at start.
package com.badoo.mvicore.feature

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * No middleware from Middlewares.configurations is applied in this stub: the actor, reducer,
 * post-processor and news publisher run unwrapped. MVICore's BaseFeature wraps them with the
 * middlewares whose conditions match.
 */
open class BaseFeature<Wish : Any, Action : Any, Effect : Any, State : Any, News : Any>(
    initialState: State,
    bootstrapper: (() -> ObservableSource<out Action>)? = null,
    private val wishToAction: (Wish) -> Action,
    private val actor: (State, Action) -> ObservableSource<out Effect>,
    private val reducer: (State, Effect) -> State,
    private val postProcessor: ((Action, Effect, State) -> Action?)? = null,
    private val newsPublisher: ((Action, Effect, State) -> News?)? = null,
) : Feature<Wish, State, News> {

    private val actions = PublishSubject.create<Action>().toSerialized()
    private val states = BehaviorSubject.createDefault(initialState)
    private val newsSubject = PublishSubject.create<News>()
    private val disposables = CompositeDisposable()
    private val lock = Any()

    override val state: State
        get() = states.value!!

    override val news: ObservableSource<News>
        get() = newsSubject

    init {
        disposables.add(actions.subscribe { action -> runActor(action) })
        if (bootstrapper != null) {
            disposables.add(Observable.wrap(bootstrapper()).subscribe { actions.onNext(it) })
        }
    }

    override fun accept(wish: Wish) {
        actions.onNext(wishToAction(wish))
    }

    override fun subscribe(observer: Observer<in State>) {
        states.subscribe(observer)
    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun isDisposed(): Boolean = disposables.isDisposed

    private fun runActor(action: Action) {
        if (disposables.isDisposed) return
        disposables.add(Observable.wrap(actor(state, action)).subscribe { effect -> onEffect(action, effect) })
    }

    private fun onEffect(action: Action, effect: Effect) {
        if (disposables.isDisposed) return
        val newState = synchronized(lock) {
            reducer(state, effect).also { states.onNext(it) }
        }
        newsPublisher?.invoke(action, effect, newState)?.let { newsSubject.onNext(it) }
        postProcessor?.invoke(action, effect, newState)?.let { actions.onNext(it) }
    }
}
