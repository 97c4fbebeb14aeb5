package com.privovik.squire.screens.booking_flow_v3.choose_service

import booking.chooseservice.BookingChooseServiceOutput

/** Receives the choose-service step's output (the services selected, or cancel); the booking flow implements it. */
interface ParentListener {
    fun onOutput(output: BookingChooseServiceOutput)
}
