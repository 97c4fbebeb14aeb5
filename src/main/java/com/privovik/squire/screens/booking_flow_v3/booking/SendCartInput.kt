package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo

class SendCartInput(private val input: DraleRo.CartInput) {
    /**
     * Can suspend inside emit, so it must run in a coroutine.
     */
    suspend operator fun invoke(deps: BookingFlow.Deps) {
        deps.cart.flow.emit(input)
    }
}
