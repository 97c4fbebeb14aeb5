package streams

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.functions.Consumer

/**
 * A stream of events that keeps what is emitted before anyone subscribes: MainActivity emits the start's link before
 * super.onCreate, where the root subscribes (twice: its feature and its code handling). The kept events go to each
 * subscriber until an event comes while someone is subscribed; from then on it is a hot stream like MainActivity's EventEmitter.
 */
class EventStream<T : Any> : Observable<T>(), Consumer<T> {

    private val relay = PublishRelay.create<T>()

    private val kept = mutableListOf<T>()

    fun emit(value: T) = accept(value)

    override fun accept(value: T) {
        if (!relay.hasObservers()) {
            kept.add(value)
            return
        }
        kept.clear()
        relay.accept(value)
    }

    override fun subscribeActual(observer: Observer<in T>) = relay.startWith(kept.toList()).subscribe(observer)
}
