/*
 * A singleton RxJava consumer that takes add-card contract events, each wrapped in the single
 * UiEvent case.
 */
package events2

import app.addcard.AddCardContract
import io.reactivex.functions.Consumer

object ViewEventHandler : Consumer<ViewEventHandler.UiEvent> {

    sealed class UiEvent {
        data class ViewEvent(val event: AddCardContract.Event) : UiEvent()
    }

    override fun accept(event: UiEvent) {
    }
}
