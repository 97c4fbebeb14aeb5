/*
 * Supplies the load step given to StoreViewModel: it keeps the state it is handed and asks again
 * for the Load effect that the initial update carries.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit

import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVexUpdate as Upd
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex.BribeVexAction as Msg
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex.State
import app.squire.mapper.ModelMappers.Companion.newState
import bribevex.SubscribeToInputsEffect as Load

internal object LoadFunction : Function1<State, Upd<State, Msg>> {

    override fun invoke(currentState: State): Upd<State, Msg> {
        // Only the effect set is produced here; the state passes through untouched.
        return newState(currentState, setOf(Load))
    }
}
