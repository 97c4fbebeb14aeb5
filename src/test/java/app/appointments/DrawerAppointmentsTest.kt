/*
 * Starts the app under Robolectric and taps the drawer's appointments entry. It then checks that a
 * view with the appointments list id is shown; if none is, the failure message lists the texts on
 * screen.
 */
package app.appointments

import com.privovik.SquireMOTW.R
import com.privovik.squire.android.app.SquireApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp

/** From the home screen's drawer, "Appointments" opens the list of the customer's appointments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class DrawerAppointmentsTest {

    @Test
    fun drawerOpensTheAppointmentsList() {
        // use closes the running app when the block ends, even after a failed assertion.
        RunningApp().use { app ->
            app.click(R.id.menuAppointments)

            val list = app.shown().filter { it.id == R.id.appointments_list }
            assertTrue("no appointments list shown; shown: ${app.texts()}", list.isNotEmpty())
        }
    }
}
