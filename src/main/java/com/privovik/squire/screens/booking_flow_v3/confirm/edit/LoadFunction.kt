package com.privovik.squire.screens.booking_flow_v3.confirm.edit

import com.privovik.mvu.v2.Upd
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex.Msg
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex.State
import app.squire.mapper.ModelMappers.newState
import profile.Load

/**
 * On restore, Load is issued again, as the initial store does, so a restored screen reloads like a
 * new one.
 */
internal object LoadFunction : Function1<State, Upd<State, Msg>> {

    override fun invoke(currentState: State): Upd<State, Msg> {
        return newState(currentState, setOf(Load))
    }
}
