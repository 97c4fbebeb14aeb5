package com.privovik.squire.screens.booking_flow_v3.choose_service

import app.state.Update
import app.state.newStateWithEffect
import booking.chooseservice.BookingChooseServiceAction
import booking.chooseservice.BookingChooseServiceOutput
import booking.chooseservice.NotifyParentEffect
import com.privovik.common.data.service.Service
import com.privovik.common.event.Event
import com.privovik.common.event.ParcelableUnit

/**
 * The selection rule of the choose-service step: every change of the selected services goes into the state
 * (with a one-shot animation event when a service was added or removed) and is handed to the parent flow at
 * once, so the cart follows the selection.
 */
object BookingChooseServiceLogic {

    fun selectServices(
        state: BookingChooseService.State,
        services: List<Service>,
    ): Update<BookingChooseService.State, BookingChooseServiceAction, BookingChooseService.Dependencies> {
        val added = services.size > state.selectedServices.size
        val removed = services.size < state.selectedServices.size
        val newState = state.copy(
            selectedServices = services,
            // The selection animates into the main service widget, which the list has only with add-ons (multiple
            // choice among more than one service); a one-service barber's choice just shows in the list.
            animateSelection = if (added && state.allowMultipleChoice && state.services.size > 1) Event(ParcelableUnit) else state.animateSelection,
            animateDeselection = if (removed) Event(ParcelableUnit) else state.animateDeselection,
        )
        return newStateWithEffect(newState, NotifyParentEffect(BookingChooseServiceOutput.ServicesSelected(services)))
    }
}
