package com.privovik.common.presentation.mvu

import androidx.lifecycle.SavedStateHandle
import app.state.Upd
import app.ui.flow.StoreDefaults
import app.ui.flow.StoreViewModel
import com.privovik.mvu.v2.Effect
import com.privovik.mvu.v2.toUpdate

/**
 * The view model of an MVU screen: it runs the screen's update function over its messages in a
 * [StoreViewModel]. Screens written against the [app.state] runtime hand in their updates as they
 * are; the v3 screens hand in MVU v2 updates ([com.privovik.mvu.v2.Upd]), whose commands the runtime
 * runs as reducer providers. [onCreate] gets the state the view model starts from (the saved one
 * after a restore, else the initial one) and gives the update to start with.
 */
open class MvuViewModel<State, Msg, Deps> : StoreViewModel<State, Msg, Deps> {

    constructor(
        initialUpdate: Upd<State, Msg, Deps>,
        update: (Msg, State) -> Upd<State, Msg, Deps>,
        deps: Deps,
    ) : super(initialUpdate, update, deps)

    constructor(
        initialUpdate: com.privovik.mvu.v2.Upd<State, Effect>,
        onCreate: (State) -> com.privovik.mvu.v2.Upd<State, Effect>,
        update: (Msg, State) -> com.privovik.mvu.v2.Upd<State, Effect>,
        deps: Deps,
        savedStateHandle: SavedStateHandle = StoreDefaults.defaultSavedStateHandle,
    ) : super(
        initialUpdate.toUpdate<State, Msg, Deps>(),
        { state: State -> onCreate(state).toUpdate<State, Msg, Deps>() },
        { msg: Msg, state: State -> update(msg, state).toUpdate<State, Msg, Deps>() },
        deps,
        savedStateHandle,
    )

    /** Hands a message (a child screen's output, a view event) to the update function. */
    fun onEvent(msg: Msg) = dispatch(msg)
}
