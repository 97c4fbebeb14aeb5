/*
 * A singleton RxJava Consumer for add-tip view events, each wrapped in the Event hierarchy.
 */
package events

import app.addtip.AddTipView
import io.reactivex.functions.Consumer

object ViewEventConsumer : Consumer<ViewEventConsumer.Event> {
    override fun accept(value: Event) {

    }

    sealed class Event {
        data class ViewEvent(val event: AddTipView.ViewEvent) : Event()
    }
}
