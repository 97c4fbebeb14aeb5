/*
 * Exposes the deps' toolbarInputs as ToolbarInputReceived actions through ToolbarInputFlow;
 * nothing is collected until the result is.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import kotlinx.coroutines.flow.Flow

object ListenForToolbarInputs {
    operator fun invoke(deps: BookingFlow.Deps): Flow<BookingFlow.Action.ToolbarInputReceived> {
        return ToolbarInputFlow(deps.toolbarInputs)
    }
}
