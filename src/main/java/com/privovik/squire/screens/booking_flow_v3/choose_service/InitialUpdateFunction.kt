/*
 * Gives the store its first update. It keeps the incoming state as it is and attaches
 * LoadServicesEffect, so fetching services is requested from the very first update.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import booking.chooseservice.LoadServicesEffect
import app.state.Update
import app.state.newStateWithEffect
import booking.chooseservice.BookingChooseServiceAction

object InitialUpdateFunction : (BookingChooseService.State) -> Update<BookingChooseService.State, BookingChooseServiceAction, BookingChooseService.Dependencies> {
    override fun invoke(state: BookingChooseService.State): Update<BookingChooseService.State, BookingChooseServiceAction, BookingChooseService.Dependencies> =
            newStateWithEffect(state, LoadServicesEffect)
}
