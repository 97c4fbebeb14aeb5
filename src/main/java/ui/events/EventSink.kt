package ui.events

import app.booking.ChooseLocationModel
import io.reactivex.functions.Consumer

/**
 * Singleton consumer that ignores every event it receives
 */
object EventSink : Consumer<EventSink.Event> {

    /**
     * Every event is discarded; nothing is forwarded or stored.
     */
    override fun accept(event: Event) = Unit

    /**
     * Wrapper for types of your events
     */
    sealed class Event {
        data class ViewEvent(val event: ChooseLocationModel.Action) : Event()
    }
}
