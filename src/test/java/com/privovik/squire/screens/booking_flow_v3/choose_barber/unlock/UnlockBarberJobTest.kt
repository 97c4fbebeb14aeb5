package com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock

import android.os.Looper
import android.widget.EditText
import com.privovik.SquireMOTW.R
import com.privovik.squire.android.app.SquireApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp
import java.time.Duration

/**
 * From the start (fragment flow): at Squire Williamsburg the locked Omar Haddad opens the unlock sheet; a wrong
 * passcode is "Incorrect", the one the backend holds for him unlocks him, and the flow goes on with him chosen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class UnlockBarberJobTest {

    @Test
    fun aWrongCodeIsIncorrectAndTheRightCodeUnlocksTheBarber() = RunningApp().use { app ->
        app.useTheFragmentFlow()
        app.shown().filter { it.id == R.id.shop_book }[1].performClick() // Squire Williamsburg's
        app.waitFor("Omar Haddad")
        app.click("Omar Haddad")
        app.waitFor("Enter the passcode")
        fun enter(code: String) {
            app.shown().filterIsInstance<EditText>().single().setText(code)
            app.click("Unlock")
        }

        enter("1111")
        app.waitFor("Incorrect passcode")
        assertTrue(app.texts().toString(), "Incorrect passcode" in app.texts())
        enter("2468")
        app.waitFor("Unlocked")
        // The sheet tells the flow a second after "Unlocked", and the selection moves on after its pause, both on the
        // main looper's clock.
        val end = System.currentTimeMillis() + 30_000
        while ("Skin fade" !in app.texts() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            app.settle()
        }

        assertTrue(app.texts().toString(), "Skin fade" in app.texts() && "Enter the passcode" !in app.texts())
        assertEquals(2, app.backend.log().count { it.contains("/barber/barber-omar/access -> 200") })
    }
}
