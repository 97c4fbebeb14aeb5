package booking.chooseCardSmall.signal

import io.reactivex.functions.Consumer
import timber.log.Timber

/** Where the card chooser's routing signals are recorded: each one is written to the debug log. */
object ChooseCardSmallSignal : Consumer<ChooseCardSmallSignal.Signal> {

    sealed class Signal {
        object OpenAddNewCard : Signal()
    }

    override fun accept(signal: Signal) {
        Timber.d("card chooser: %s", signal)
    }
}
