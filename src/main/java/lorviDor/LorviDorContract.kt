package lorviDor

import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import com.privovik.entities.Barber
import com.privovik.squire.ribs.booking_flow.choose_barber.LorviDorRouter
import com.privovik.squire.ribs.booking_flow.choose_barber.Selection
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import toothpick.Scope

/**
 * The choose-barber rib (LorviDor) of the booking flow, seen from its parent: the shop whose
 * barbers it lists comes in, the chosen barber goes out.
 */
interface LorviDorContract : Rib {

    /** The parent's scope and the streams to and from the parent. */
    interface Dependency {
        fun getScope(): Scope
        fun getState(): ObservableSource<Input>
        fun getEvents(): Consumer<Output>
    }

    /** How the rib is put together: its view factory and its router's transitions. */
    class Args @JvmOverloads constructor(
        @JvmField val viewFactory: LorviDorViewStates.Factory = LorviDorView.Factory(),
        @JvmField val transitionHandler: TransitionHandler<LorviDorRouter.Configuration>? = null,
    )

    sealed class Input {
        /** Lists the barbers of [shopId]; [allowBookWithAnyBarber] offers "any barber" too. */
        data class SetShop(@JvmField val shopId: String, @JvmField val allowBookWithAnyBarber: Boolean) : Input()

        /** Preselects [barber], one the customer chose before. */
        data class SelectBarber(@JvmField val barber: Barber) : Input()
    }

    sealed class Output {
        data class ChosenBarber(@JvmField val selection: Selection) : Output()
        object Back : Output()
        data class Failure(@JvmField val error: Throwable) : Output()
    }

    /** What the screen's view is told besides its state. */
    sealed class ViewStates : LorviDorViewStates.Output() {
        /** The screen is leaving: the view stops rendering. */
        object Closing : ViewStates()
    }
}

/** The name the rib's own classes give [LorviDorContract]. */
interface LorviDor : LorviDorContract
