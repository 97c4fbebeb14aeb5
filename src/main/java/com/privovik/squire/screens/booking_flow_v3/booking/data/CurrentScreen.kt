package com.privovik.squire.screens.booking_flow_v3.booking.data

/**
 * The step of the fragment booking flow that is on screen. Each step's screen reports itself through the flow's
 * current-screen input (BookingStepFlow); the cart sheet and the flow's toolbar react to it.
 */
enum class CurrentScreen {
    ChooseLocation,
    LorviDor,
    ChooseService,
}
