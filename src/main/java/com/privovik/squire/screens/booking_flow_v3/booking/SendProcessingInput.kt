/*
 * Suspending effect that emits its stored BookingProcessing input into
 * deps.bookingProcessingInputs once per invocation.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing

class SendProcessingInput(private val input: BookingProcessing.Input) {
    suspend operator fun invoke(deps: BookingFlow.Deps) {
        deps.bookingProcessingInputs.emit(input)
    }
}
