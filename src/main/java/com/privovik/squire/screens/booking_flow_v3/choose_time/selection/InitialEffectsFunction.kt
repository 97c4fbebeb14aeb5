/*
 * Picks the loads to start for a given selection state. Without day data it starts the initial day
 * loader. With day data it reloads alternatives for a selected unavailable day or unavailable
 * time. An available slot or no selection starts nothing, and the state is always returned as
 * given.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection

import app.squire.mapper.ModelMappers
import app.state.Upd
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.State

internal object InitialEffectsFunction
    : (State) -> Upd<State, BookingChooseTimeSelection.Action, BookingChooseTimeSelection.Deps> {

    override fun invoke(state: State): Upd<State, BookingChooseTimeSelection.Action, BookingChooseTimeSelection.Deps> {
        val effects = buildSet {
            if (state.dayInfos == null) add(BookingChooseTimeSelection.createInitialLoader(state = state))
            else when (val slot = state.selectedSlot) {
                is State.SelectedSlot.UnavailableDaySlot -> add(BookingChooseTimeSelection.createDayLoader(state = state, date = slot.primaryDate))
                is State.SelectedSlot.UnavailableTimeSlot -> add(BookingChooseTimeSelection.createTimeLoader(state, slot.primaryDateTime))
                is State.SelectedSlot.AvailableSlot -> {}
                null -> {}
            }
        }
        return ModelMappers.newState(state, effects)
    }

}
