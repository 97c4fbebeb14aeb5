package app.ui.delegates

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.alerts.AlertShower
import com.privovik.alerts.data.AlertType
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Action
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Deps
import kotlinx.coroutines.Dispatchers

/**
 * Shows [error] as an error alert, in the text the screen's error delegate gives it. [selector] picks the alert
 * channel from the deps; when it picks none, the screen's own channel is used.
 */
class ShowError(
    val error: Throwable,
    val selector: (Deps) -> AlertShower.Inputs? = { null },
) : ReducerProvider<Deps, Action> by Builder(Dispatchers.Main).idle<Deps, Action>({ deps ->
    val inputs = selector(deps) ?: deps.alertShowerInputs
    inputs.flow.emit(AlertShower.Input.Alert(deps.errorDelegate.mapError(error), AlertType.Error))
})
