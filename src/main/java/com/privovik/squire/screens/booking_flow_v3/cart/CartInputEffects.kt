package com.privovik.squire.screens.booking_flow_v3.cart

import app.state.Builder
import app.state.ReducerProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ui.booking.BookingStep
import ui.booking.OverlayState

/*
 * The cart's subscriptions to the booking flow: while the cart's runtime runs them, each value the flow
 * sends becomes an InputReceived message of the cart.
 */

/** The booking info the flow sends through the cart's input channel. */
object ObserveBookingInfo : ReducerProvider<DraleRo.Deps, DraleRo.Msg> by Builder().withDispatcher<DraleRo.Deps, DraleRo.Msg>({ deps ->
    deps.inputs.map { DraleRo.Msg.InputReceived(it) }
})

/** The booking step on screen. */
object ObserveCurrentScreen : ReducerProvider<DraleRo.Deps, DraleRo.Msg> by Builder().withDispatcher<DraleRo.Deps, DraleRo.Msg>({ deps ->
    (deps.currentScreenInput as Flow<*>).map { DraleRo.Msg.InputReceived(DraleRo.Action.CurrentScreenUpdated(it as BookingStep)) }
})

/** Whether an overlay (agreements, promo code) covers the flow. */
object ObserveOverlayShowing : ReducerProvider<DraleRo.Deps, DraleRo.Msg> by Builder().withDispatcher<DraleRo.Deps, DraleRo.Msg>({ deps ->
    (deps.overlayShowingInput as Flow<*>).map { DraleRo.Msg.InputReceived(DraleRo.Action.OverlayShowingUpdated(it as OverlayState)) }
})
