package app.root

import android.graphics.Point
import app.auth.WindowInsetsHolder
import com.privovik.resources.Text
import observable.Observable2
import relay.Relay
import screen.ChooseLocationEventsBase
import screen.ChooseLocationStateBase

/**
 * This screen emits ScreenState values and accepts ViewModel updates.
 */
interface ProcessingScreen : ChooseLocationStateBase,
    Observable2<ProcessingScreen.ScreenState>,
    Relay<ProcessingScreen.ViewModel> {

    interface ScreenFactory : ChooseLocationEventsBase<WindowInsetsHolder, ProcessingScreen>

    sealed class ScreenState {

        object Idle : ScreenState()
        object Loading : ScreenState()
        object Empty : ScreenState()
        object Error : ScreenState()
        object Success : ScreenState()
        object Completed : ScreenState()
    }

    data class ViewModel(
        val processingState: ProcessingState,
        val statedProcessed: Boolean,
        val viewVisible: Boolean = true) {

        sealed class ProcessingState {

            object Loading : ProcessingState()
            data class Failed(val errorText: Text) : ProcessingState()
            /**
             * The position may be null, so consumers must handle its absence.
             */
            data class Empty(val firstItemLogoPosition: Point?) : ProcessingState()
            object Idle : ProcessingState()
        }

    }
}
