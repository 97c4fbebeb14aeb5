/*
 * Suspending effect that forwards its stored BookingConfirmationFlow signal to
 * deps.bookingBookingConfirmationFlowInputs, one emission per call.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmationFlow

class SendConfirmationFlowInput(private val signal: BookingConfirmationFlow.Signal) {
    suspend operator fun invoke(deps: BookingFlow.Deps) {
        deps.bookingBookingConfirmationFlowInputs.emit(signal)
    }
}
