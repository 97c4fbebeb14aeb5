/*
 * Hosts the barber flow store. Its initial value carries one NavigationEffect that opens the
 * selection screen for the shop in deps.args, using LorviDorDepsSelector as the navigator
 * selector. The ViewModel also acts as ParentListener for both the unlock and the selection
 * children. Each callback from a child is wrapped in the matching Msg and dispatched into
 * BookingLorviDorFlow.update, which decides whether the parent or the selection child hears about
 * it.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber

import androidx.lifecycle.SavedStateHandle

import com.privovik.squire.screens.booking_flow_v3.choose_barber.SelectionBinding

import app.booking.lorviDor.LorviDorDepsSelector

import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingLorviDorSelection
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.data.BookingLorviDorSelectionArgs
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingLorviDorUnlock

import app.ui.flow.StoreViewModel

import javax.inject.Inject

import app.navigation.NavigationEffect

import app.state.withEffect
import app.state.withEffects

class BookingLorviDorFlowViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingLorviDorFlow.Deps,
) : StoreViewModel<BookingLorviDorFlow.State, BookingLorviDorFlow.Msg, BookingLorviDorFlow.Deps>(
    BookingLorviDorFlow.State
        .withEffect(
            NavigationEffect(
                navigationRequest = BookingLorviDorSelectionArgs(deps.args.shop).let { args ->
                    SelectionBinding(
                        routeInputs = { args },
                    )
                },
                navigatorSelector = LorviDorDepsSelector.instance
            )
        ),
    { state ->
        state.withEffects(emptySet())
    },
    BookingLorviDorFlow::update,
    deps,
    savedStateHandle
), BookingLorviDorUnlock.ParentListener, BookingLorviDorSelection.ParentListener {

    override fun onAction(action: BookingLorviDorUnlock.Action) {
        // An unlock action becomes OnBarberUnlockedOutput, which update turns into an input for
        // the selection child.
        dispatch(BookingLorviDorFlow.Msg.OnBarberUnlockedOutput(action))
    }

    override fun onOutput(output: BookingLorviDorSelection.Output) {
        // A selection output becomes OnBarberSelectionOutput, which update forwards to the parent
        // listener as a flow Effect.
        dispatch(BookingLorviDorFlow.Msg.OnBarberSelectionOutput(output))
    }
}
