package app.mainflow

import android.content.Intent
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import com.privovik.SquireMOTW.R
import com.privovik.squire.android.app.SquireApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp

/** J34: the drawer's "Sign out" signs out: the reservation code kept from a link is dropped from the app's preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class DrawerLogoutTest {

    @Test
    fun drawerSignOutDropsTheKeptReservation() {
        RunningApp().use { app ->
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://squire.example/r?reservationCode=ABC234"))
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity, link)
            app.settle()
            val prefs = app.activity.getSharedPreferences("com.privovik.squire_prefs", 0)
            assertEquals("ABC234", prefs.getString("reservationCode", null))

            app.click(R.id.button_logout)

            assertEquals(null, prefs.getString("reservationCode", null))
        }
    }
}
