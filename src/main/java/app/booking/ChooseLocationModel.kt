/*
 * Sets the contract of the choose-location view: it emits user Actions as an observable source and
 * takes UiModel values to render. Its factory takes no dependency.
 */
package app.booking

import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactoryBuilder
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

import com.privovik.resources.Text

interface ChooseLocationModel : RibView,
    ObservableSource<ChooseLocationModel.Action>,
    Consumer<ChooseLocationModel.UiModel> {

    sealed class Action {
        object Load : Action()
        object Retry : Action()
        object Dismiss : Action()
    }

    interface ChooseLocationListener : ViewFactoryBuilder<Nothing?, ChooseLocationModel>

    /**
     * Fail is the only state that carries data, the Text message to show; Idle, Searching and Done
     * carry none.
     */
    data class UiModel(@JvmField val processed: Boolean, @JvmField val state: UiState) {
        sealed class UiState {
            object Idle : UiState()
            object Searching : UiState()
            object Done : UiState()
            data class Fail(@JvmField val message: Text) : UiState()
        }
    }
}
