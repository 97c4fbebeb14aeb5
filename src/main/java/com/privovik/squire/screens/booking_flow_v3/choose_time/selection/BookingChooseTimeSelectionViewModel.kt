/*
 * Builds the store behind the choose-time selection screen. The view model seeds it with a state
 * made from the shop, barber info and services in deps.args, showing a week calendar on today's
 * date, and with one or two starting loaders. Each render also dispatches Dismiss. The reducer
 * handles Dismiss by emitting the toolbar style, the current booking step and screen tracking
 * again, so these follow every render.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection

import app.squire.mapper.ModelMappers
import app.ui.flow.StoreViewModel
import androidx.lifecycle.SavedStateHandle
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.TimeSelectionUpd as Upd
import java.time.LocalDate
import javax.inject.Inject

class BookingChooseTimeSelectionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingChooseTimeSelection.Deps
) : StoreViewModel<BookingChooseTimeSelection.State, BookingChooseTimeSelection.Action, BookingChooseTimeSelection.Deps>(
    makeInitialUpdate(deps),
    InitialEffectsFunction,
    UpdateReference(BookingChooseTimeSelection),
    deps,
    savedStateHandle
) {

    override fun render() {
        super.render()
        dispatch(BookingChooseTimeSelection.Action.Dismiss)
    }

}

private fun makeInitialUpdate(deps: BookingChooseTimeSelection.Deps): Upd<BookingChooseTimeSelection.State, BookingChooseTimeSelection.Action> {
    val selection = BookingChooseTimeSelection
    // Today is taken in the shop's time zone, not the device's, so the first week shown and the
    // selected date follow the shop's calendar.
    val now = LocalDate.now(deps.args.shop.zoneId)
    val initialState = BookingChooseTimeSelection.State(
        shop = deps.args.shop,
        barberInfo = deps.args.barberInfo,
        services = deps.args.services,
        calendarInfo = BookingChooseTimeSelection.State.CalendarInfo(
            mode = BookingChooseTimeSelection.State.CalendarInfo.Mode.Week(now),
            selectedDate = now
        ),
        dayInfoStorage = null,
        selectedSlot = null,
        shouldAnimateTimeSlots = false
    )
    // Both loaders go into one effect set, so they start together with the first state, and the
    // next-available lookup starts only when the arguments ask for it.
    val initialEffect = buildSet {
        add(selection.createInitialLoader(initialState))
        if (deps.args.showNextAvailableTimeAtStart) {
            add(selection.createAlternativeLoader(initialState, now))
        }
    }
    return ModelMappers.newState(initialState, initialEffect)
}
