/*
 * Forwards a thank-you Effect by emitting it on bookingThankYouInputs, suspending until the emit
 * completes.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou

internal class SendThankYouInputEffect(
  private val msg: BookingThankYou.Effect,
) {
  suspend operator fun invoke(deps: BookingFlow.Deps) {
    deps.bookingThankYouInputs.emit(msg)
  }
}
