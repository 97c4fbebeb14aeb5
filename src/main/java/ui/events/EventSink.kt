package ui.events

import app.booking.ChooseLocationModel
import ru.e_2

/**
 * Singleton consumer that ignores every event it receives
 */
object EventSink : e_2<EventSink.Event> {

    /**
     * Every event is discarded; nothing is forwarded or stored.
     */
    override fun e(event: Event) = Unit

    /**
     * Wrapper for types of your events
     */
    sealed class Event {
        data class ViewEvent(val event: ChooseLocationModel.Action) : Event()
    }
}
