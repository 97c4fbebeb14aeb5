package com.privovik.squire.screens.otp.common

import app.error.text.ApiResult
import com.privovik.squire.screens.otp.data.ChangeToConfirm
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The code screen's rules (the contact edit's code step, the profile's e-mail and phone changes): what a checked code does. */
class OtpCodeUpdateTest {

    private val change = ChangeToConfirm.Phone("+15550001111")
    private val update = UpdateReducer(OtpCommon)

    /** A right code confirms the change to the parent (after its tick shows); a wrong one can be typed again. */
    @Test
    fun checkedCodeConfirmsOrAsksAgain() {
        val typed = update(OtpCommon.Msg.VerifyCode("123456"), OtpCommon.State(change, OtpCommon.State.ProcessingState.Idle))
        assertEquals(OtpCommon.State.ProcessingState.Processing, typed.state.processingState)
        assertTrue(VerifyCodeEffect("123456") in typed.effects)

        val right = update(OtpCommon.Msg.VerifyCodeResult(ApiResult.Success(Unit)), typed.state)
        assertEquals(OtpCommon.State.ProcessingState.Valid, right.state.processingState)
        assertTrue(NotifyParentEffect(OtpCommon.ChangeOutcome.ChangeConfirmed(change), 1_000L) in right.effects)

        val wrong = update(OtpCommon.Msg.VerifyCodeResult(ApiResult.Failure(IOException("bad code"))), typed.state)
        assertEquals(OtpCommon.State.ProcessingState.Invalid, wrong.state.processingState)
        assertTrue(NotifyParentEffect(OtpCommon.ChangeOutcome.IsProcessing(false)) in wrong.effects)

        // Giving up after a confirmed code is ignored, so a change is never both confirmed and declined.
        val late = update(OtpCommon.Msg.DismissChange, right.state)
        assertEquals(setOf(NotifyParentEffect(OtpCommon.ChangeOutcome.IsProcessing(true))), late.effects)
    }
}
