package com.privovik.squire.screens.booking_flow_v3.confirm.processing

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.alerts.AlertShower
import com.privovik.alerts.data.AlertType
import com.privovik.resources.Text

/** Shows an alert with the given text and type through the alert shower's inputs that [inputs] picks from the deps. */
class ShowAlertEffect<Deps, Msg>(
    private val message: Text,
    private val type: AlertType,
    private val inputs: (Deps) -> Any?,
) : ReducerProvider<Deps, Msg> by Builder().idle<Deps, Msg>({ deps ->
    (inputs(deps) as AlertShower.Inputs).flow.emit(AlertShower.Input.Alert(message, type))
}) {
    override fun toString(): String = "ShowAlertEffect(message=$message, type=$type)"
}
