package app.root

import com.privovik.common.logging.ErrorReporter
import io.reactivex.functions.Consumer
import zk.BookingFlowMapViewModel

/**
 * What the root's feature makes of the root view's screen states: the splash finished (Loading) marks
 * the start processed, a retry (Error) loads again, the hidden gesture (Completed) shows the
 * environment chooser; the others ask nothing of the feature.
 */
object ViewEventToWish : (ProcessingScreen.ScreenState) -> BookingFlowMapViewModel.Wish? {
    override fun invoke(state: ProcessingScreen.ScreenState): BookingFlowMapViewModel.Wish? = when (state) {
        ProcessingScreen.ScreenState.Loading -> BookingFlowMapViewModel.Wish.Processed
        ProcessingScreen.ScreenState.Error -> BookingFlowMapViewModel.Wish.Reload
        ProcessingScreen.ScreenState.Completed -> BookingFlowMapViewModel.Wish.EnvironmentSwitcherShown
        else -> null
    }
}

/** The name under which a screen state of the root is logged. */
object ViewEventToRootEvent : (ProcessingScreen.ScreenState) -> String? {
    override fun invoke(state: ProcessingScreen.ScreenState): String = "root screen: " + state.javaClass.simpleName
}

/** Logs the root's screen states, for the crash and error reports. */
object RootEventsConsumer : Consumer<String> {
    override fun accept(event: String) = ErrorReporter.log(event)
}
