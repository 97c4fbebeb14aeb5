package com.privovik.squire.screens.otp

import com.privovik.squire.screens.otp.common.OtpCommon.ChangeOutcome
import com.privovik.squire.screens.otp.data.ChangeToConfirm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** An e-mail and a phone change are confirmed one after the other; the flow ends once both are. */
class OtpFlowTest {
    private val email = ChangeToConfirm.Email("sam@example.com")
    private val phone = ChangeToConfirm.Phone("+15550001111")
    private val start = OtpFlow.State(
        allChanges = listOf(email, phone), currentChange = email, isHideable = true,
        confirmedChanges = emptyList(), closeScreen = false
    )

    @Test
    fun confirmingEachChangeInTurnMovesOnThenCloses() {
        val afterEmail = OtpFlow.update(OtpFlow.Msg.HandleOtpOutput(ChangeOutcome.ChangeConfirmed(email)), start)
        assertEquals(phone, afterEmail.state.currentChange)
        assertEquals(1, afterEmail.effects.size)
        assertFalse(afterEmail.state.closeScreen)

        // A stale confirmation of the first change does not advance the flow again.
        val stale = OtpFlow.update(OtpFlow.Msg.HandleOtpOutput(ChangeOutcome.ChangeConfirmed(email)), afterEmail.state)
        assertEquals(afterEmail.state, stale.state)

        val afterPhone = OtpFlow.update(OtpFlow.Msg.HandleOtpOutput(ChangeOutcome.ChangeConfirmed(phone)), afterEmail.state)
        assertEquals(listOf(email, phone), afterPhone.state.confirmedChanges)
        assertTrue(afterPhone.state.closeScreen)
    }
}
