package app.ui.events

import io.reactivex.functions.Consumer
import timber.log.Timber

/** Where screens send their view events for the record: each one is written to the debug log. */
object ViewEventEmitter : Consumer<ViewEventEmitter.ScreenEvent> {

    sealed class ScreenEvent {
        /** A screen's view event, whatever its type. */
        data class ViewEventWrapper(val event: Any) : ScreenEvent()
    }

    override fun accept(event: ScreenEvent) {
        Timber.d("view event: %s", event)
    }
}
