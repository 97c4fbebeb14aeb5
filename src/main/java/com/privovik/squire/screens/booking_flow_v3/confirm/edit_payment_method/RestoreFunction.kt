/*
 * Supplies the restore step for the picker. It returns the state it is given with no effects, so a
 * restored screen keeps its selection and emits nothing to the parent until Submit.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method

import app.state.Upd
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.Deps
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.Msg
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.State
import app.squire.mapper.ModelMappers.Companion.newState

internal class RestoreFunction(private val receiver: EditPaymentMethod) :
    Function1<State, Upd<State, Msg, Deps>> {

    override fun invoke(currentState: State): Upd<State, Msg, Deps> {
        return newState(currentState, emptySet())
    }
}
