package app.booking

import com.privovik.resources.Text

interface ChooseLocationModel : d8.a_2,
    nu.m_2<ChooseLocationModel.Action>,
    ru.e_2<ChooseLocationModel.UiModel> {

    sealed class Action {
        object Load : Action()
        object Retry : Action()
        object Dismiss : Action()
    }

    interface ChooseLocationListener : d8.b_2

    /**
     * Fail is the only state carrying data, the message to show; the others are plain objects.
     */
    data class UiModel(val processed: Boolean, val state: UiState) {
        sealed class UiState {
            object Idle : UiState()
            object Searching : UiState()
            object Done : UiState()
            data class Fail(val message: Text) : UiState()
        }
    }
}
