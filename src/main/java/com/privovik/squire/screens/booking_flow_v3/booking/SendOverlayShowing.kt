/*
 * Suspending effect that emits its stored OverlayState into deps.overlayShowingInput each time it
 * is invoked.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import ui.booking.OverlayState

class SendOverlayShowing(private val overlayState: OverlayState) {
    suspend operator fun invoke(deps: BookingFlow.Deps) {
        deps.overlayShowingInput.emit(overlayState)
    }
}
