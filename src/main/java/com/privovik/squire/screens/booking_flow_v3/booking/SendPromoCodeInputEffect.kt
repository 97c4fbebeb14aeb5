/*
 * Forwards a promo code ApplyResult by emitting it on bookingPromoCodeInputs, suspending until the
 * emit completes.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.cart.promo.BookingPromoCode

internal class SendPromoCodeInputEffect(
  private val msg: BookingPromoCode.ApplyResult
) {
  suspend operator fun invoke(deps: BookingFlow.Deps) {
    deps.bookingPromoCodeInputs.emit(msg)
  }
}
