/*
 * Collector adapter that wraps each ToolbarInput in a ToolbarInputReceived action and hands it to
 * the downstream collector, suspending until that emit returns.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import kotlinx.coroutines.flow.FlowCollector

class ToolbarInputMapper(
    private val collector: FlowCollector<BookingFlow.Action.ToolbarInputReceived>
) : FlowCollector<BookingFlow.ToolbarInput> {

    override suspend fun emit(value: BookingFlow.ToolbarInput) {
        collector.emit(BookingFlow.Action.ToolbarInputReceived(value))
    }
}
