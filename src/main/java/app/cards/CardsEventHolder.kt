package app.cards

import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import com.privovik.entities.PaymentCard
import com.privovik.squire.ribs.home_screen.cards.CardsRouter
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import toothpick.Scope

/**
 * The saved payment cards screen: the parent hands it [Input]s and takes its [Output]s (a card
 * selected, or the screen dismissed).
 */
interface CardsEventHolder : Rib {

    interface Parent {
        fun getScope(): Scope
        fun getInputs(): ObservableSource<Input>
        fun getOutputs(): Consumer<Output>
    }

    /**
     * [viewFactory] gives the function that inflates the view; [options] animate the add-card
     * screen.
     */
    class Args @JvmOverloads constructor(
        @JvmField val viewFactory: (Any?) -> Any? = { RibViewInflater.INSTANCE },
        @JvmField val options: TransitionHandler<CardsRouter.Configuration>? = null
    )

    /** What the parent hands in; nothing yet, the screen loads its cards itself. */
    sealed class Event {
        /** The screen was dismissed (an output, named here by its callers). */
        object Dismiss : Output()
    }

    sealed class Input : Event()

    /** What the screen hands out: a card selected, [News.None] or [Event.Dismiss]. */
    sealed class Output {
        data class Select(val card: PaymentCard) : Output()
    }

    sealed class News : Output() {
        /** The screen is done without a selection. */
        object None : News()
    }
}
