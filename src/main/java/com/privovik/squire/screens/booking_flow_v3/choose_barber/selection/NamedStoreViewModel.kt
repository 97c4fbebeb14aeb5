package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection

import androidx.lifecycle.SavedStateHandle
import app.state.Upd
import app.ui.flow.StoreViewModel

/**
 * A StoreViewModel whose arguments carry the names the barber selection's view model passes them by: the first
 * update, the update for a state restored after the process died ([executor]) and the update function
 * ([reducer]).
 */
abstract class NamedStoreViewModel<State, Msg, Deps>(
    deps: Deps,
    initialState: Upd<State, Msg, Deps>,
    savedStateHandle: SavedStateHandle,
    executor: (State) -> Upd<State, Msg, Deps>,
    reducer: (Msg, State) -> Upd<State, Msg, Deps>,
) : StoreViewModel<State, Msg, Deps>(initialState, executor, reducer, deps, savedStateHandle)
