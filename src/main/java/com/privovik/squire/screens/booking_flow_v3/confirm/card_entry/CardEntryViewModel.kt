/*
 * Builds the card-entry store from injected deps. The initial state copies the args and shows
 * IN_MODAL only when shouldBookDirectly is set. CardEntry's restore and update, together with the
 * saved state handle, drive it from then on.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.card_entry

import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import app.state.newState
import app.ui.flow.StoreViewModel

class CardEntryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: CardEntry.Deps
) : StoreViewModel<CardEntry.State, CardEntry.Msg, CardEntry.Deps>(
    newState(
        CardEntry.State(
            deps.cardEntryArgs,
            if (deps.cardEntryArgs.shouldBookDirectly) CardEntry.Presentation.IN_MODAL
            else CardEntry.Presentation.IN_PARENT,
        ),
        emptySet(),
    ),
    CardEntry::restore,
    CardEntry::update,
    deps, savedStateHandle
)
