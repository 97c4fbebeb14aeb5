package app.cards

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observer

/** A saved cards view: what it sends goes out through [events]. */
abstract class CardsView(
    @JvmField val events: PublishRelay<CardsFeatureEvents.Event> = PublishRelay.create()
) : CardsFeatureEvents {

    override fun subscribe(observer: Observer<in CardsFeatureEvents.Event>) {
        events.subscribe(observer)
    }
}
