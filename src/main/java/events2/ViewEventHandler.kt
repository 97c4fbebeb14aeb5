package events2

import app.addcard.AddCardContract
import relay.Relay

object ViewEventHandler : Relay<ViewEventHandler.UiEvent> {

    /**
     * The only UI event wraps an AddCardContract event so it can be sent through this relay.
     */
    sealed class UiEvent {
        data class ViewEvent(val event: AddCardContract.Event) : UiEvent()
    }

    override fun accept(event: UiEvent) {
    }
}
