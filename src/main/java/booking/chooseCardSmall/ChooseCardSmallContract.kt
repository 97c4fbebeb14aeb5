package booking.chooseCardSmall

import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import com.privovik.entities.PaymentCard
import com.privovik.squire.ribs.booking_flow.choose_card_small.ChooseCardSmallRouter
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import toothpick.Scope

/**
 * The small card chooser of reserve-and-pay: the customer picks a saved card, Google Pay or a new
 * card; the parent may hide or dismiss it.
 */
interface ChooseCardSmallContract : Rib {

    /** The parent's scope and the streams to and from the parent. */
    interface ParentDependencies {
        fun getInput(): ObservableSource<ChooseCardSmallInput>
        fun getOutput(): Consumer<ChooseCardSmallOutput>
        fun getScope(): Scope

        fun getInputs(): ObservableSource<ChooseCardSmallInput> = getInput()
        fun getOutputs(): Consumer<ChooseCardSmallOutput> = getOutput()
    }

    /** How the rib is put together: its router's transitions and its view factory. */
    class ChooseCardSmallArgs @JvmOverloads constructor(
        @JvmField val options: TransitionHandler<ChooseCardSmallRouter.Configuration>? = null,
        @JvmField val viewFactory: ViewDependencies = DefaultViewDependencies,
    )

    /** Gives the view factory; its argument is ignored. */
    interface ViewDependencies : (Any?) -> Any?

    object DefaultViewDependencies : ViewDependencies {
        override fun invoke(dependencies: Any?): Any? = ChooseCardSmallViewFactory.INSTANCE
    }

    /** What the parent sends; [Input] names the same cases. */
    abstract class ChooseCardSmallInput {
        /** Hide the chooser (a card was picked). */
        object Hide : Input()

        /** The chooser was closed. */
        object Dismissed : Input()
    }

    sealed class Input : ChooseCardSmallInput()

    /** What the chooser reports; [Output] names the same cases. */
    abstract class ChooseCardSmallOutput {
        data class CardSelected(@JvmField val card: PaymentCard) : Output()
        object GooglePaySelected : Output()
        object Dismissed : Output()
    }

    sealed class Output : ChooseCardSmallOutput()
}
