package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import androidx.lifecycle.SavedStateHandle
import app.state.hasEffects
import app.ui.flow.StoreViewModel
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRa.Deps
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRa.Msg
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRa.State
import javax.inject.Inject

/** The agreements step's store: a restored state goes on as it was, with no effects to rerun. */
class BookingDorteRaViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: Deps,
) : StoreViewModel<State, Msg, Deps>(
    BookingDorteRa.init(deps),
    { state -> state.hasEffects(emptySet()) },
    BookingDorteRa::update,
    deps,
    savedStateHandle,
)
