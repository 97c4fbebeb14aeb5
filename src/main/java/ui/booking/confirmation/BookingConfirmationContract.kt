package ui.booking.confirmation

import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import toothpick.Scope

/**
 * The booking confirmation step as its parent sees it: what the parent hands over. Its Input and
 * Output are those of [BookingConfirmationEvents].
 */
interface BookingConfirmationContract : BookingConfirmationEvents {

    interface Dependency {
        fun getScope(): Scope
        fun getState(): ObservableSource<BookingConfirmationEvents.Input>
        fun getEvents(): Consumer<BookingConfirmationEvents.Output>
    }
}
