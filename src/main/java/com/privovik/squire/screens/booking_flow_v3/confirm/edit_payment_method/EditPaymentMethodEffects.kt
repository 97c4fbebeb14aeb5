package com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.Deps
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.Msg
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.Output
import kotlinx.coroutines.Dispatchers

/*
 * The effects of the payment method picker. Both run on the main thread, since they reach the parent
 * screen and the router; neither sends a message back.
 */

/** Tells the parent (the confirmation flow) what was picked. */
data class PaymentMethodSelectedEffect(val output: Output) :
    ReducerProvider<Deps, Msg> by Builder(Dispatchers.Main).idle<Deps, Msg>({ deps -> deps.parentListener.onOutput(output) })

/** Why the picker leaves the screen: a method was picked, the add entry was picked, or nothing was. */
sealed class PickerExit
object PaymentMethodSelectorEffect : PickerExit()
object AddPaymentMethodEffect : PickerExit()
object CloseScreenEffect : PickerExit()

/** Leaves the picker for the [exit] reason; the parent has been told the outcome before. */
data class ShowOutput(val exit: PickerExit) :
    ReducerProvider<Deps, Msg> by Builder(Dispatchers.Main).idle<Deps, Msg>({ deps -> deps.router.exit() })
