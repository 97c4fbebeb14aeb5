/*
 * Adapts a BookingStep flow into a flow of CurrentScreenInputReceived actions; each collect
 * subscribes to the source again and wraps every step through CurrentScreenInputMapper.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import ui.booking.BookingStep
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentScreenInputFlow(
    private val source: Flow<BookingStep>
) : Flow<BookingFlow.Action.CurrentScreenInputReceived> {

    override suspend fun collect(collector: FlowCollector<BookingFlow.Action.CurrentScreenInputReceived>) {
        source.collect(CurrentScreenInputMapper(collector))
    }
}
