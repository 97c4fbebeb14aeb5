/*
 * Creates the payment-method picker's view model. Its starting state takes the args' method list
 * and the id of any preselected method, and it starts with no effects. StoreViewModel receives
 * that update, along with a RestoreFunction and an UpdateFunction bound to EditPaymentMethod.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method

import androidx.lifecycle.SavedStateHandle
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.Deps
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.Msg
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.State
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.data.EditPaymentMethodArgs
import app.ui.flow.StoreViewModel
import app.squire.mapper.ModelMappers
import javax.inject.Inject

class EditPaymentMethodViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: Deps
) : StoreViewModel<State, Msg, Deps>(
    ModelMappers.newState(
        model = initialState(deps.args),
        effects = emptySet()
    ),
    RestoreFunction(EditPaymentMethod),
    UpdateFunction(EditPaymentMethod),
    deps,
    savedStateHandle
) {

    companion object {
        private fun initialState(args: EditPaymentMethodArgs): State {
            return State(
                paymentMethods = args.paymentMethods,
                selectedPaymentMethodId = args.selectedPaymentMethod?.id
            )
        }
    }
}
