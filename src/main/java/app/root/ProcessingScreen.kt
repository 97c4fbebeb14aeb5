/*
 * Defines the contract for a RIB processing screen view. The view emits ScreenState values to its
 * subscribers and consumes ScreenViewModel updates to draw itself. Its instances are built by a
 * ScreenFactory that is given the window insets.
 */
package app.root

import android.graphics.Point
import app.auth.WindowInsetsHolder
import com.privovik.resources.Text
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import com.badoo.ribs.core.view.ViewFactoryBuilder
import com.badoo.ribs.core.view.RibView

interface ProcessingScreen : RibView,
    ObservableSource<ProcessingScreen.ScreenState>,
    Consumer<ProcessingScreen.ScreenViewModel> {

    interface ScreenFactory : ViewFactoryBuilder<WindowInsetsHolder, ProcessingScreen>

    sealed class ScreenState {

        object Idle : ScreenState()
        object Loading : ScreenState()
        object Empty : ScreenState()
        object Error : ScreenState()
        object Success : ScreenState()
        object Completed : ScreenState()
    }

    /**
     * viewVisible defaults to true, so callers pass it only to hide the view. processingState
     * selects which of the four display cases applies.
     */
    data class ScreenViewModel(
        @JvmField val processingState: ProcessingState,
        @JvmField val statedProcessed: Boolean,
        @JvmField val viewVisible: Boolean = true) {

        sealed class ProcessingState {

            object Loading : ProcessingState()
            data class Failed(@JvmField val errorText: Text) : ProcessingState()
            data class Empty(@JvmField val firstItemLogoPosition: Point?) : ProcessingState()
            object Idle : ProcessingState()
        }

    }
}
