package com.privovik.squire.screens.booking_flow_v3.choose_barber

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingLorviDorSelection

/**
 * Hands [input] to the barber selection screen through its event channel (for example a barber the
 * unlock screen has just unlocked); nothing comes back to the flow.
 */
data class LorviDorSelectionInputEffect(val input: BookingLorviDorSelection.ExternalInput) :
    ReducerProvider<BookingLorviDorFlow.Deps, BookingLorviDorFlow.Msg> by Builder().idle<BookingLorviDorFlow.Deps, BookingLorviDorFlow.Msg>({ deps ->
        deps.selectionInputs.emit(input)
    })
