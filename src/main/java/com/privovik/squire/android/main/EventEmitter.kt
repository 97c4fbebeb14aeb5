package com.privovik.squire.android.main

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.functions.Consumer

/** A hot stream of events: what is emitted goes to the observers subscribed at that moment. */
class EventEmitter<T : Any> : Observable<T>(), Consumer<T> {

    private val relay = PublishRelay.create<T>()

    fun emit(value: T) = relay.accept(value)

    override fun accept(value: T) = relay.accept(value)

    override fun subscribeActual(observer: Observer<in T>) = relay.subscribe(observer)
}
