/*
 * Builds the screen-input action flow by casting the deps' currentScreenInput to a BookingStep
 * flow and wrapping it in CurrentScreenInputFlow.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import kotlinx.coroutines.flow.Flow
import ui.booking.BookingStep

object ListenForCurrentScreenInput {
    operator fun invoke(deps: BookingFlow.Deps): Flow<BookingFlow.Action.CurrentScreenInputReceived> {
        return CurrentScreenInputFlow(deps.currentScreenInput as Flow<BookingStep>)
    }
}
