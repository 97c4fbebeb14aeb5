package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection

import app.error.text.ListEmission
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingLorviDorSelection.State

/*
 * The names under which the barber selection's view model reads its state and the barber loads.
 */

/** A copy of the state, naming the selection as the view model does. */
fun State.copy(
    barbers: List<Barber>? = this.barbers,
    barbersLoading: State.BarbersLoadingState = this.barbersLoading,
    unlockedBarberIds: Set<String> = this.unlockedBarberIds,
    selection: State.SelectionState = this.selectionState,
): State = copy(
    barbers = barbers,
    barbersLoading = barbersLoading,
    unlockedBarberIds = unlockedBarberIds,
    selectionState = selection,
)

/** The loaded barbers of this emission, if it carries any. */
val ListEmission<List<Barber>>.barbers: List<Barber>? get() = content

/** Whether more is still loading. */
val ListEmission<*>.loading: Boolean get() = isLoading

/** Whether the barber only takes bookings after a passcode unlocks them. */
val Barber.requiresUnlock: Boolean get() = requirePasscode
