package lanmetec

import com.badoo.ribs.core.Rib
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import toothpick.Scope

/**
 * The recurring-appointment screen (LanmeTec): the customer picks how often the appointment
 * repeats and saves it, or closes the screen.
 */
interface LanmeTecContract : Rib {

    interface Dependencies {
        val scope: Scope

        /** The screen takes no input from its parent; this stream stays empty. */
        val emptyStream: ObservableSource<Input>

        /** Receives what the screen reports to its parent. */
        val eventConsumer: Consumer<Output>
    }

    sealed class Input

    sealed class Output {
        /** The chosen repeat period was saved on the appointment. */
        object Saved : Output()

        /** The customer left without saving. */
        object Closed : Output()
    }

    /** What the screen announces about the repeat periods it offers; it goes to the parent as the screen's output. */
    sealed class News : Output() {
        /** No repeat periods to offer. */
        object Empty : News()

        /** The repeat periods offered, in weeks. */
        data class Periods(@JvmField val periods: List<Int>) : News()
    }
}
