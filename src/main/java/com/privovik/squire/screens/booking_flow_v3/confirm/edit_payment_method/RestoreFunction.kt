package com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method

import com.privovik.mvu.v2.Upd
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.Msg
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.State
import app.squire.mapper.ModelMappers.newState

internal class RestoreFunction(private val receiver: EditPaymentMethod) :
    Function1<State, Upd<State, Msg>> {

    /**
     * A restored state is reused as it is, and nothing is reloaded.
     */
    override fun invoke(currentState: State): Upd<State, Msg> {
        return newState(currentState, emptySet())
    }
}
