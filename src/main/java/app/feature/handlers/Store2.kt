/*
 * Keeps a store's latest state and latest message in two replaying relays, and gathers its
 * subscriptions in one composite so that disposing the store disposes all of them at once.
 */
package app.feature.handlers

import io.reactivex.Scheduler as o_2
import io.reactivex.disposables.CompositeDisposable as a_2
import io.reactivex.disposables.Disposable as b_2
import io.reactivex.functions.Consumer as e_2

/**
 * Store with relays for states and messages. Disposing it disposes all of its subscriptions.
 */
open class Store2<Msg, State, Eff>(
    val updateScheduler: o_2 = io.reactivex.android.schedulers.AndroidSchedulers.mainThread(),
    val renderScheduler: o_2 = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : BaseStore<Msg, State, Eff>(), b_2 {

    @JvmField val stateRelay = com.jakewharton.rxrelay2.BehaviorRelay.create<State>()

    @JvmField val msgRelay = com.jakewharton.rxrelay2.BehaviorRelay.create<Msg>()

    /**
     * Once disposed, the composite immediately disposes any subscription added to it later, so a
     * disposed store cannot be started again.
     */
    @JvmField val runner = a_2()

    override fun dispose() = runner.dispose()

    override fun isDisposed(): Boolean = runner.isDisposed

    @Suppress("UNCHECKED_CAST") val msgConsumer: e_2<Msg> = ForwardingConsumer(this, 0) as e_2<Msg>
}
