/*
 * Applies each screen message to the current processing state and returns the next state with its
 * effects. A message arriving in a state that does not expect it leaves the state as it is, with
 * no effects, so late results and repeated taps are ignored. The message-specific update is then
 * passed to withEffects along with an IsProcessing notification computed from the new processing
 * state.
 */
package com.privovik.squire.screens.otp.common

import com.privovik.squire.screens.otp.common.OtpCommonUpd as Upd
import app.error.text.ApiResult

class UpdateReducer(private val receiver: OtpCommon) :
    (OtpCommon.Msg, OtpCommon.State) -> Upd<OtpCommon.State, OtpCommon.Msg> {

    override fun invoke(
        msg: OtpCommon.Msg,
        currentState: OtpCommon.State
    ): Upd<OtpCommon.State, OtpCommon.Msg> = with(receiver) {
        val stateOfOutcome: Upd<OtpCommon.State, OtpCommon.Msg> = when (msg) {
            is OtpCommon.Msg.DismissChange -> when (currentState.processingState) {
                OtpCommon.State.ProcessingState.InitialSentInProgress,
                OtpCommon.State.ProcessingState.Idle,
                OtpCommon.State.ProcessingState.Invalid,
                OtpCommon.State.ProcessingState.ResentInProgress,
                OtpCommon.State.ProcessingState.Resent -> {
                    currentState.newStateWithEffect(
                        NotifyParentEffect(
                            OtpCommon.ChangeOutcome.ChangeDeclined(currentState.changeToConfirm)
                        )
                    )
                }
                OtpCommon.State.ProcessingState.Valid,
                OtpCommon.State.ProcessingState.Processing -> currentState.newStateWithEffects(emptySet())
            }
            is OtpCommon.Msg.ResendCode -> when (currentState.processingState) {
                OtpCommon.State.ProcessingState.InitialSentInProgress,
                OtpCommon.State.ProcessingState.Idle,
                OtpCommon.State.ProcessingState.Invalid,
                OtpCommon.State.ProcessingState.Resent,
                OtpCommon.State.ProcessingState.ResentInProgress -> {
                    currentState.copy(processingState = OtpCommon.State.ProcessingState.ResentInProgress)
                        .newStateWithEffect(
                            SendCodeEffect
                        )
                }
                OtpCommon.State.ProcessingState.Valid,
                OtpCommon.State.ProcessingState.Processing -> currentState.newStateWithEffects(emptySet())
            }
            is OtpCommon.Msg.SendCodeResult -> when (currentState.processingState) {
                // The automatic first send ends in Idle whether it succeeds or fails. On failure,
                // an error is shown with SendCodeErrorText.
                OtpCommon.State.ProcessingState.InitialSentInProgress -> when (msg.result) {
                    is ApiResult.Success -> currentState.copy(processingState = OtpCommon.State.ProcessingState.Idle)
                        .newStateWithEffects(emptySet())
                    is ApiResult.Failure -> currentState.copy(processingState = OtpCommon.State.ProcessingState.Idle)
                        .newStateWithEffect(
                            ShowError(
                                msg.result.throwable,
                                SendCodeErrorText
                            )
                        )
                }
                // A user resend ends in Resent on success. On failure it drops to Idle, not back
                // to the state held before the resend, and shows ResendCodeErrorText.
                OtpCommon.State.ProcessingState.ResentInProgress -> when (msg.result) {
                    is ApiResult.Success -> currentState.copy(processingState = OtpCommon.State.ProcessingState.Resent)
                        .newStateWithEffects(emptySet())
                    is ApiResult.Failure -> currentState.copy(processingState = OtpCommon.State.ProcessingState.Idle)
                        .newStateWithEffect(
                            ShowError(
                                msg.result.throwable,
                                ResendCodeErrorText
                            )
                        )
                }
                // A send result is ignored in any state not waiting on a send. For example, if
                // VerifyCode moved ResentInProgress to Processing, the resend's result lands here
                // and changes nothing.
                OtpCommon.State.ProcessingState.Idle,
                OtpCommon.State.ProcessingState.Resent,
                OtpCommon.State.ProcessingState.Invalid,
                OtpCommon.State.ProcessingState.Processing,
                OtpCommon.State.ProcessingState.Valid -> currentState.newStateWithEffects(emptySet())
            }
            is OtpCommon.Msg.VerifyCode -> when (currentState.processingState) {
                // Any state that is neither verifying nor accepted starts a verification of the
                // entered code. Moving to Processing makes further VerifyCode, ResendCode and
                // DismissChange messages no-ops until the result arrives.
                OtpCommon.State.ProcessingState.InitialSentInProgress,
                OtpCommon.State.ProcessingState.Idle,
                OtpCommon.State.ProcessingState.Invalid,
                OtpCommon.State.ProcessingState.ResentInProgress,
                OtpCommon.State.ProcessingState.Resent -> {
                    currentState.copy(processingState = OtpCommon.State.ProcessingState.Processing)
                        .newStateWithEffect(
                            VerifyCodeEffect(msg.code)
                        )
                }
                OtpCommon.State.ProcessingState.Processing,
                OtpCommon.State.ProcessingState.Valid -> currentState.newStateWithEffects(emptySet())
            }
            is OtpCommon.Msg.VerifyCodeResult -> when (currentState.processingState) {
                // Only Processing takes a verification result. Success moves to Valid and tells
                // the parent ChangeConfirmed, passing 1_000L as well. Failure moves to Invalid,
                // from which the user can verify again or resend.
                OtpCommon.State.ProcessingState.Processing -> when (msg.result) {
                    is ApiResult.Success -> currentState.copy(processingState = OtpCommon.State.ProcessingState.Valid)
                        .newStateWithEffect(
                            NotifyParentEffect(
                                OtpCommon.ChangeOutcome.ChangeConfirmed(currentState.changeToConfirm),
                                1_000L
                            )
                        )
                    is ApiResult.Failure -> currentState.copy(processingState = OtpCommon.State.ProcessingState.Invalid)
                        .newStateWithEffects(emptySet())
                }
                // Valid is final within this reducer: no message moves it to another state or adds
                // effects beyond the IsProcessing notification.
                OtpCommon.State.ProcessingState.InitialSentInProgress,
                OtpCommon.State.ProcessingState.Idle,
                OtpCommon.State.ProcessingState.Invalid,
                OtpCommon.State.ProcessingState.ResentInProgress,
                OtpCommon.State.ProcessingState.Resent,
                OtpCommon.State.ProcessingState.Valid -> currentState.newStateWithEffects(emptySet())
            }
        }
        // The busy flag is read from the resulting state, not the incoming one. For example, a
        // failed resend goes from ResentInProgress to Idle, so the parent receives
        // IsProcessing(false).
        stateOfOutcome.withEffects(
            setOf(
                NotifyParentEffect(
                    OtpCommon.ChangeOutcome.IsProcessing(
                        when (stateOfOutcome.state.processingState) {
                            // Valid counts as busy, so the parent stays marked as processing once
                            // the code is accepted. ResentInProgress is busy while
                            // InitialSentInProgress is not, so only a user resend marks the parent
                            // as processing.
                            OtpCommon.State.ProcessingState.Processing,
                            OtpCommon.State.ProcessingState.Valid,
                            OtpCommon.State.ProcessingState.ResentInProgress -> true
                            OtpCommon.State.ProcessingState.InitialSentInProgress,
                            OtpCommon.State.ProcessingState.Idle,
                            OtpCommon.State.ProcessingState.Invalid,
                            OtpCommon.State.ProcessingState.Resent -> false
                        }
                    )
                )
            )
        )
    }

}
