/*
 * Builds the store for the code-confirmation screen from injected arguments. When
 * args.sendCodeInInit is set, it starts in InitialSentInProgress with a SendCodeEffect; otherwise
 * it starts Idle with no effects. ResetProcessingState and UpdateReducer are handed to
 * StoreViewModel together with the saved-state handle.
 */
package com.privovik.squire.screens.otp.common

import androidx.lifecycle.SavedStateHandle
import com.privovik.squire.screens.otp.common.data.OtpCommonArgs
import javax.inject.Inject
import app.ui.flow.StoreViewModel

class OtpCommonViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: OtpCommon.Deps
) : StoreViewModel<OtpCommon.State, OtpCommon.Msg, OtpCommon.Deps>(
    initialState(deps.args),
    ResetProcessingState,
    UpdateReducer(OtpCommon),
    deps,
    savedStateHandle
) {
    companion object {
        fun initialState(args: OtpCommonArgs) = OtpCommon.State(
            changeToConfirm = args.changeToConfirm,
            processingState =
            if (args.sendCodeInInit) OtpCommon.State.ProcessingState.InitialSentInProgress
            else OtpCommon.State.ProcessingState.Idle
        ).newStateWithEffects(
            if (args.sendCodeInInit) setOf(SendCodeEffect)
            else setOf()
        )
    }
}
