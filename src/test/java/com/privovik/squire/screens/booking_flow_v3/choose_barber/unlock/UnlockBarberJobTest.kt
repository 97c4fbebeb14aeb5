package com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.privovik.alerts.AlertShower
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.data.repositories.BarberRepository
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingLorviDorUnlock.Action
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingLorviDorUnlock.Event
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingLorviDorUnlock.State.CodeState
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.data.BookingLorviDorUnlockArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp
import toothpick.Toothpick
import java.time.Duration

/** J5: the v3 unlock sheet checks the typed passcode of a locked barber with the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class UnlockBarberJobTest {

    @Test
    fun wrongCodeIsIncorrectAndTheRightCodeUnlocksTheBarber() {
        RunningApp().use { app ->
            val jay = Barber("barber-jay", 2, Name("Jay", "Park"), null, emptyList(), null, null,
                requirePasscode = true, allowMultipleServices = true, advanceCancelMinutes = 60, advanceBookDays = 30,
                tipEnabled = true, canCustomerCancel = true)
            val actions = mutableListOf<Action>()
            val scope = Toothpick.openScope("com.privovik.squire.android.main.MainActivity") // where the v3 flow's screens open theirs
            val deps = BookingLorviDorUnlock.Deps(
                BookingLorviDorUnlockArgs(jay),
                scope.getInstance(BarberRepository::class.java),
                scope.getInstance(ErrorDelegate::class.java),
                AlertShower.AlertEvent(),
                object : BookingLorviDorUnlock.ParentListener {
                    override fun onAction(action: Action) { actions += action }
                })
            val sheet = BookingLorviDorUnlockViewModel(SavedStateHandle(), deps)
            sheet.state.observeForever { }

            sheet.dispatch(Event.OnCodeUpdated("1111"))
            sheet.dispatch(Event.Submit)
            waitFor { sheet.state.value?.codeState !is CodeState.Loading }
            assertEquals(CodeState.Incorrect("1111"), sheet.state.value?.codeState)

            sheet.dispatch(Event.OnCodeUpdated("4321"))
            sheet.dispatch(Event.Submit)
            waitFor { sheet.state.value?.codeState !is CodeState.Loading }
            assertEquals(CodeState.Unlocked("4321"), sheet.state.value?.codeState)
            waitFor { sheet.state.value?.closeScreen == true } // the parent hears of it a second later, then the sheet closes
            assertEquals(true, sheet.state.value?.closeScreen)
            assertEquals(listOf(Action.UnlockBarber(jay)), actions)
            assertEquals(2, app.backend.log().count { it.contains("/barber/barber-jay/access -> 200") })
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (!condition() && System.currentTimeMillis() < end)
    }
}
