package app.reschedule

import com.badoo.ribs.core.view.RibView
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

import java.util.Date

interface RescheduleViewModel : RibView,
        ObservableSource<RescheduleViewModel.Action>,
        Consumer<RescheduleViewModel.ViewModel> {

    /**
     * dateTime and failMessage are nullable, so the view must render a model that has neither.
     */
    data class ViewModel(
            val processing: Boolean,
            val success: Boolean,
            val dateTime: Date?,
            val failMessage: String?,
            val shouldExpand: Boolean,
            val expandHandled: Boolean
    )

    /**
     * Every action is a singleton object, so actions compare by identity.
     */
    sealed class Action {
        object Load : Action()
        object Back : Action()
        object Submit : Action()
        object Dismiss : Action()
    }

    interface RescheduleViewFactory : d8.b_2
}
