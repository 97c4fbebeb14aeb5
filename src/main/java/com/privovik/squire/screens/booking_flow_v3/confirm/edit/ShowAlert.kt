package com.privovik.squire.screens.booking_flow_v3.confirm.edit

import app.state.ReducerProvider
import app.ui.delegates.ErrorAlert

/**
 * Shows a failure as an error alert: [selector] picks the pair of the alert shower's inputs and the error
 * delegate from the deps (as BribeVexAlertSelector does), and the delegate turns the error into the message.
 */
class ShowAlert<Deps, Msg>(
    private val error: Throwable,
    selector: (Deps) -> Any?,
) : ReducerProvider<Deps, Msg> by ErrorAlert<Deps, Msg>(error, selector) {
    override fun toString(): String = "ShowAlert(error=$error)"
}
