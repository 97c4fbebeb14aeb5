package com.privovik.squire.screens.booking_flow_v3.confirm.edit

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.alerts.AlertShower
import com.privovik.alerts.data.AlertType
import com.privovik.squire.data.network.error.ErrorDelegate

/**
 * Shows a failure as an error alert: [selector] picks the alert shower's inputs and the error delegate from the
 * deps, and the delegate turns the error into the message.
 */
class ShowAlert<Deps, Msg>(
    private val error: Throwable,
    private val selector: (Deps) -> Pair<AlertShower.Inputs, ErrorDelegate>,
) : ReducerProvider<Deps, Msg> by Builder().idle<Deps, Msg>({ deps ->
    val (inputs, errorDelegate) = selector(deps)
    inputs.flow.emit(AlertShower.Input.Alert(errorDelegate.mapError(error), AlertType.Error))
}) {
    override fun toString(): String = "ShowAlert(error=$error)"
}
