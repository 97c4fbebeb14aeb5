/*
 * Declares the reschedule view's contract: it emits RescheduleAction values as an ObservableSource
 * and receives ViewModel snapshots as a Consumer.
 */
package app.reschedule

import com.badoo.ribs.core.view.RibView
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

import java.util.Date

interface RescheduleViewModel : RibView,
        ObservableSource<RescheduleViewModel.RescheduleAction>,
        Consumer<RescheduleViewModel.ViewModel> {

    /**
     * Each update is a whole snapshot of the screen, and dateTime and failMessage may be null.
     */
    data class ViewModel(
            @JvmField val processing: Boolean,
            @JvmField val success: Boolean,
            @JvmField val dateTime: Date?,
            @JvmField val failMessage: String?,
            @JvmField val shouldExpand: Boolean,
            @JvmField val expandHandled: Boolean
    )

    sealed class RescheduleAction {
        object Load : RescheduleAction()
        object Back : RescheduleAction()
        object Submit : RescheduleAction()
        /** The reschedule button: submits the new time, as Submit does. */
        object Reschedule : RescheduleAction()
        object Dismiss : RescheduleAction()
    }

    /**
     * Any function from Any? to Any? fits this type, and RescheduleContract.Dependencies defaults
     * it to RescheduleViewDelegate.Factory().
     */
    interface RescheduleViewFactory : (Any?) -> Any?
}
