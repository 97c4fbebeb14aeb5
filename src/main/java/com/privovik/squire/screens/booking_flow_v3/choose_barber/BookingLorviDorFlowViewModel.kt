package com.privovik.squire.screens.booking_flow_v3.choose_barber

import androidx.lifecycle.SavedStateHandle

import binding.SelectionBinding

import app.booking.lorviDor.LorviDorDepsSelector

import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingLorviDorSelection
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.data.BookingLorviDorSelectionArgs
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingLorviDorUnlock

import app.ui.flow.StoreViewModel

import javax.inject.Inject

import app.navigation.NavigationEffect

import app.state.withEffect
import app.state.withEffects

/**
 * The first start navigates at once to the selection screen for deps.args.shop. On restore the
 * effects are cleared, so that navigation is not repeated.
 */
class BookingLorviDorFlowViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingLorviDorFlow.Deps,
) : StoreViewModel<BookingLorviDorFlow.State, BookingLorviDorFlow.Msg, BookingLorviDorFlow.Deps>(
    initialState = BookingLorviDorFlow.State
        .withEffect(
            NavigationEffect(
                navigationRequest = BookingLorviDorSelectionArgs(deps.args.shop).let { args ->
                    SelectionBinding(
                        routeInputs = { args },
                    )
                },
                navigatorSelector = LorviDorDepsSelector
            )
        ),
    restoreInterceptor = { state ->
        state.withEffects(emptySet())
    },
    update = BookingLorviDorFlow::update,
    deps = deps,
    savedStateHandle = savedStateHandle
), BookingLorviDorUnlock.ParentListener, BookingLorviDorSelection.ParentListener {

    // As parent listener of both child screens, this only wraps each output in a Msg and hands it
    // to update.
    override fun onUnlockOutput(action: BookingLorviDorUnlock.Action) {
        sendInput(BookingLorviDorFlow.Msg.OnBarberUnlockedOutput(action))
    }

    override fun onOutput(output: BookingLorviDorSelection.Output) {
        sendInput(BookingLorviDorFlow.Msg.OnBarberSelectionOutput(output))
    }
}
