/*
 * Adapts the toolbar input flow into ToolbarInputReceived actions; each collect subscribes to the
 * source again and wraps every input through ToolbarInputMapper.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToolbarInputFlow(
    private val source: Flow<BookingFlow.ToolbarInput>
) : Flow<BookingFlow.Action.ToolbarInputReceived> {

    override suspend fun collect(collector: FlowCollector<BookingFlow.Action.ToolbarInputReceived>) {
        source.collect(ToolbarInputMapper(collector))
    }
}
