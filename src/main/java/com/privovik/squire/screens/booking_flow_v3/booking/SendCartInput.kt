/*
 * Suspending effect that emits its stored DraleRo action into deps.draleRoInputs when invoked.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo

class SendCartInput(private val input: DraleRo.Action) {
    suspend operator fun invoke(deps: BookingFlow.Deps) {
        deps.draleRoInputs.emit(input)
    }
}
