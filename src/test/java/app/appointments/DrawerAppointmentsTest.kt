package app.appointments

import android.view.View
import com.privovik.SquireMOTW.R
import com.privovik.squire.android.app.SquireApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp
import toothpick.Toothpick

/** From the home screen's drawer, "Appointments" opens the list of the customer's appointments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class DrawerAppointmentsTest {

    @After
    fun closeScopes() {
        Toothpick.reset()
    }

    @Test
    fun drawerOpensTheAppointmentsList() {
        RunningApp().use { app ->
            // The drawer's entry (its listener; the drawer itself stays closed under Robolectric).
            app.activity.findViewById<View>(R.id.menuAppointments).performClick()
            app.settle()

            val list = app.shown().filter { it.id == R.id.appointments_list }
            assertTrue("no appointments list shown; shown: ${app.texts()}", list.isNotEmpty())
        }
    }
}
