package com.privovik.squire.screens.booking_flow_v3.confirm.main

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.alerts.AlertShower
import com.privovik.alerts.data.AlertType
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation.Deps
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation.Event
import kotlinx.coroutines.Dispatchers

/** Shows [error] as an error alert, in the text the screen's error delegate gives it. */
data class BookingConfirmationShowError(
    val error: Throwable,
) : ReducerProvider<Deps, Event> by Builder(Dispatchers.Main).idle<Deps, Event>({ deps ->
    deps.alertShowerInputs.flow.emit(AlertShower.Input.Alert(deps.errorDelegate.mapError(error), AlertType.Error))
})

/** Leaves the confirmation screen (its router goes back one step). */
object CloseConfirmationEffect : ReducerProvider<Deps, Event> by Builder(Dispatchers.Main).idle<Deps, Event>({ deps ->
    deps.router.exit()
})
