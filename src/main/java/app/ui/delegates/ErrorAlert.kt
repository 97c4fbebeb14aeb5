package app.ui.delegates

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.alerts.AlertShower
import com.privovik.alerts.data.AlertType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * The effect that shows [error] as an error alert. [selector] picks, from the screen's deps, the
 * pair of the alert channel and the error delegate (an [ErrorMapper]) that turns the error into
 * text; a selector that gives null shows nothing. It sends no message back.
 */
class ErrorAlert<Deps, Msg>(
    private val error: Throwable,
    private val selector: (Deps) -> Any?
) : ReducerProvider<Deps, Msg> {

    private val effect = Builder(Dispatchers.Main).idle<Deps, Msg> { deps ->
        val pair = selector(deps) as? Pair<*, *>
        val inputs = pair?.first as? AlertShower.AlertEvent
        val errorMapper = pair?.second as? ErrorMapper
        if (inputs != null && errorMapper != null) {
            inputs.flow.emit(AlertShower.Input.Alert(errorMapper.mapError(error), AlertType.Error))
        }
    }

    override fun getReducer(): Function3<CoroutineScope, Deps, Continuation<in Flow<out Msg>>, Any?> =
        effect.reducer
}
