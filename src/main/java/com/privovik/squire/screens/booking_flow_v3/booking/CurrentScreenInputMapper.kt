/*
 * Collector adapter that wraps each incoming BookingStep in a CurrentScreenInputReceived action
 * and forwards it, suspending until the downstream emit returns.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import ui.booking.BookingStep
import kotlinx.coroutines.flow.FlowCollector

class CurrentScreenInputMapper(
    private val collector: FlowCollector<BookingFlow.Action.CurrentScreenInputReceived>
) : FlowCollector<BookingStep> {

    override suspend fun emit(value: BookingStep) {
        collector.emit(BookingFlow.Action.CurrentScreenInputReceived(value))
    }
}
