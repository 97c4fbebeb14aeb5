/*
 * Turns each value from otpFlowResultInput into a HandleOtpFlowOutput action, so OTP results
 * re-enter the store as actions on Dispatchers.Main.
 */
package bribevex

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex.BribeVexAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map

internal object SubscribeToInputsEffect :
    ReducerProvider<BribeVex.Deps, BribeVexAction> by Builder(Dispatchers.Main).withDispatcher({ deps: BribeVex.Deps ->
        deps.otpFlowResultInput.map {
            BribeVexAction.HandleOtpFlowOutput(it)
        }
    })
