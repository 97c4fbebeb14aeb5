package com.privovik.squire.screens.booking_flow_v3.booking

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.alerts.AlertShower
import com.privovik.alerts.data.AlertType
import com.privovik.mvu.v2.Effect
import com.privovik.resources.Text
import kotlinx.coroutines.Dispatchers

/**
 * The command that shows [text] as an alert of [style] (an error, a success ...). [selector] picks the alert
 * channel from the screen's deps; a selector that gives none shows nothing. It sends no message back.
 */
class MessageAlert(
    text: Text,
    style: AlertType,
    selector: (Any?) -> Any?,
) : Effect, ReducerProvider<Any?, Any?> by Builder(Dispatchers.Main).idle<Any?, Any?>({ deps ->
    (selector(deps) as? AlertShower.Inputs)?.flow?.emit(AlertShower.Input.Alert(text, style))
})
