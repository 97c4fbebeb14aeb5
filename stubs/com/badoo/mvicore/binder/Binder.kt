// Stand-in for MVICore (com.badoo.mvicore.binder.Binder): subscribes consumers to sources, for as long as its lifecycle runs.
package com.badoo.mvicore.binder

import com.badoo.mvicore.binder.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class Binder(lifecycle: Lifecycle? = null) : Disposable {

    private val connections = mutableListOf<Connection<*, *>>()
    private val active = CompositeDisposable()
    private val lifecycleSubscription: Disposable?
    private var running = lifecycle == null
    private var disposed = false

    init {
        lifecycleSubscription = lifecycle?.let {
            Observable.wrap(it).distinctUntilChanged().subscribe { event ->
                when (event) {
                    Lifecycle.Event.BEGIN -> begin()
                    Lifecycle.Event.END -> end()
                    null -> Unit
                }
            }
        }
    }

    fun <T> bind(connection: Pair<ObservableSource<out T>, Consumer<in T>>) {
        bind(Connection(connection.first, connection.second))
    }

    fun <Out, In> bind(connection: Connection<Out, In>) {
        connections.add(connection)
        if (running) subscribe(connection)
    }

    fun clear() {
        active.clear()
        connections.clear()
    }

    override fun dispose() {
        disposed = true
        lifecycleSubscription?.dispose()
        active.dispose()
        connections.clear()
    }

    override fun isDisposed(): Boolean = disposed

    private fun begin() {
        if (running) return
        running = true
        connections.toList().forEach { subscribe(it) }
    }

    private fun end() {
        running = false
        active.clear()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <Out, In> subscribe(connection: Connection<Out, In>) {
        val source: ObservableSource<In> = connection.connector?.invoke(connection.from)
            ?: connection.from as ObservableSource<In>
        // Each element goes straight to the consumer, with no middleware wrapping; MVICore's real
        // Binder wraps every connection's consumer in the configured middlewares, so logging or
        // other middleware hooks never fire in this stub.
        active.add(Observable.wrap(source).subscribe { connection.to.accept(it) })
    }
}
