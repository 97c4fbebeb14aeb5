/*
 * Returns a copy of the given state with no effects. Only the two states waiting on a first send
 * or a verification, InitialSentInProgress and Processing, are put back to Idle.
 */
package com.privovik.squire.screens.otp.common

import com.privovik.squire.screens.otp.common.OtpCommonUpd as Upd

object ResetProcessingState : (OtpCommon.State) -> Upd<OtpCommon.State, OtpCommon.Msg> {
    override fun invoke(state: OtpCommon.State): Upd<OtpCommon.State, OtpCommon.Msg> =
        state.copy(
            processingState = when (state.processingState) {
                // For example, Processing becomes Idle, while ResentInProgress, Valid and Invalid
                // come back unchanged.
                OtpCommon.State.ProcessingState.InitialSentInProgress,
                OtpCommon.State.ProcessingState.Processing -> OtpCommon.State.ProcessingState.Idle
                OtpCommon.State.ProcessingState.Idle,
                OtpCommon.State.ProcessingState.Valid,
                OtpCommon.State.ProcessingState.Invalid,
                OtpCommon.State.ProcessingState.ResentInProgress,
                OtpCommon.State.ProcessingState.Resent -> state.processingState
            }
        ).newStateWithEffects(emptySet())
}
