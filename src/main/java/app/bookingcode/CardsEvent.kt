package app.bookingcode

import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import com.privovik.entities.Barber
import com.privovik.squire.ribs.booking_flow.booking_code.BookingCodeRouter
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import toothpick.Scope

/**
 * The passcode screen that unlocks a private barber (booking code), opened from choose barber.
 * It closes with the unlocked barber, or with none when the customer gives up.
 */
interface CardsEvent : Rib {

    /** The parent's scope and the streams to and from the parent (the choose-barber screen). */
    interface Dependency {
        fun parentScope(): Scope
        fun bookingCodeInput(): ObservableSource<out Command>
        fun bookingCodeOutput(): Consumer<Output>

        fun getParentScope(): Scope = parentScope()

        @Suppress("UNCHECKED_CAST")
        fun getInput(): ObservableSource<Input> = bookingCodeInput() as ObservableSource<Input>
        fun getOutput(): Consumer<Output> = bookingCodeOutput()
    }

    /** What the parent may send to the screen. */
    abstract class Command

    class Config @JvmOverloads constructor(
        @JvmField val anchors: TransitionHandler<BookingCodeRouter.Configuration>? = null,
        @JvmField val viewFactory: CardsViewModel.Factory = BookingCodeView.Factory(),
    )

    sealed class Input : Command() {
        /** The parent closes the screen. */
        object Dismiss : Input()
    }

    sealed class Output {
        /** The screen closed; [barber] is the unlocked barber, or null when none was unlocked. */
        data class Closed(@JvmField val barber: Barber?) : Output()

        /** The customer went back from the screen; the parent takes it off and dismisses it. */
        object Back : Output()
    }
}
