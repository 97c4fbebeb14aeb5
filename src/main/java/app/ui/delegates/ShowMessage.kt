package app.ui.delegates

import app.state.Builder
import app.state.ReducerProvider
import app.ui.message.MessageType
import com.privovik.alerts.AlertShower
import com.privovik.resources.Text
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Action
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Deps
import kotlinx.coroutines.Dispatchers

/**
 * Shows [message] as an alert in the style of [type]. [selector] picks the alert channel from the deps; when it
 * picks none, the screen's own channel is used.
 */
class ShowMessage(
    val message: Text,
    val type: MessageType,
    val selector: (Deps) -> AlertShower.Inputs? = { null },
) : ReducerProvider<Deps, Action> by Builder(Dispatchers.Main).idle<Deps, Action>({ deps ->
    val inputs = selector(deps) ?: deps.alertShowerInputs
    inputs.flow.emit(AlertShower.Input.Alert(message, type.alertType))
})
