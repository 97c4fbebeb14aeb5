/*
 * Turns picker messages into updates. Selecting an item stores its id and sets the dismiss event,
 * emitting nothing to the parent. Submit resolves the stored id in one of three ways: a listed
 * method produces a SelectedPaymentMethod output, the add sentinel produces AddPaymentMethod, and
 * anything else just closes the screen.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method

import com.privovik.common.event.Event
import com.privovik.common.event.ParcelableUnit
import app.state.Upd
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.Deps
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.Msg
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.Output
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.State
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.ShowOutput
import app.squire.mapper.ModelMappers.Companion.newState
import app.squire.mapper.ModelMappers.Companion.newStateWithEffect

internal class UpdateFunction(private val receiver: EditPaymentMethod) :
    Function2<Msg, State, Upd<State, Msg, Deps>> {

    override fun invoke(action: Msg, currentState: State): Upd<State, Msg, Deps> {
        return when (action) {
            is Msg.OnItemSelected -> {
                // Both fields change in one copy, so the new selection and the dismiss event
                // always appear together.
                newState(
                    model = currentState.copy(
                        dismissScreen = Event(ParcelableUnit),
                        selectedPaymentMethodId = action.itemId
                    ),
                    effects = emptySet()
                )
            }
            is Msg.Submit -> {
                // find returns the first method with a matching id, or null when the id is null or
                // not in the list.
                val selected =
                    currentState.paymentMethods.find { it.id == currentState.selectedPaymentMethodId }
                // A matching method produces two effects: its output for the parent and ShowOutput
                // with the selector effect.
                if (selected != null) {
                    newState(
                        model = currentState,
                        effects = setOf(
                            PaymentMethodSelectedEffect(
                                Output.SelectedPaymentMethod(
                                    selected
                                )
                            ),
                            ShowOutput(PaymentMethodSelectorEffect)
                        )
                    )
                } else if (currentState.selectedPaymentMethodId == "ADD_PAYMENT_METHOD") {
                    // This branch runs only when the id matched no listed method, so a listed
                    // method carrying the sentinel id would take the first branch.
                    newState(
                        model = currentState,
                        effects = setOf(PaymentMethodSelectedEffect(Output.AddPaymentMethod),
                            ShowOutput(AddPaymentMethodEffect))
                    )
                } else {
                    // Any other id, including null, ends with only the close-screen effect and no
                    // output.
                    newStateWithEffect(currentState, ShowOutput(CloseScreenEffect))
                }
            }
        }
    }
}
