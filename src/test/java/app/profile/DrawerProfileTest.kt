package app.profile

import com.privovik.SquireMOTW.R
import com.privovik.common.network.TestClient
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.android.main.MainActivity
import com.privovik.squire.data.network.apis.CustomerApi
import com.privovik.squireui.buttons.PrimaryButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp

/**
 * J35/J39: the drawer's "View profile" shows the signed-in customer's name, e-mail and phone; an edited first name is
 * saved at the backend; the notification settings save a toggled channel and close; back leaves the profile for home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class DrawerProfileTest {

    @Test
    fun profileSavesTheNameAndTheNotificationSettings() {
        RunningApp().use { app ->
            val client = TestClient()
            val customerId = client.signIn(app.backend, "alex@example.com")
            val customers = client.retrofit.create(CustomerApi::class.java)
            val customer = customers.getCustomer(null).blockingGet()
            val before = customers.getCustomerNotifications(customerId).blockingGet().customer.notifications
            app.signIn(client.tokens.token, customer)

            app.click(R.id.viewProfile)
            assertEquals(listOf("AM", "Change password", "Morgan", "Alex", "Change phone number", "alex@example.com", "Notifications", "(212) 555-0199"), app.texts())

            // The keyboard opens on the name (the save button shows with it), the new name is typed and saved.
            (app.activity as MainActivity).dismissEvents.accept(true)
            app.type("Alex", "Sam")
            app.shown().filterIsInstance<PrimaryButton>().single { it.id == R.id.profileSave }.button.performClick()
            app.settle()
            assertTrue(app.backend.log().toString(), "PUT /v1/customer/$customerId/name -> 200" in app.backend.log())
            assertEquals(listOf("SM", "Morgan", "Sam"), app.texts().filter { it != "Change password" }.take(3))

            app.click("Notifications")
            app.click(R.id.confirmPush)
            assertEquals(!before.confirm.push, app.shown().single { it.id == R.id.confirmPush }.isSelected)
            app.shown().filterIsInstance<PrimaryButton>().single { it.id == R.id.save }.button.performClick()
            app.settle()
            Thread.sleep(1_000) // the profile closes the saved settings a second later
            app.settle()
            assertFalse(app.shown().any { it.id == R.id.confirmPush })

            app.activity.onBackPressed()
            app.settle()
            assertTrue(app.shown().none { it.id == R.id.editName })
            app.view("Squire SoHo")

            // What the backend now holds (read with a session of its own: the app's token has moved on).
            client.signIn(app.backend, "alex@example.com")
            assertEquals("Sam Morgan", customers.getCustomer(null).blockingGet().run { "$firstName $lastName" })
            val saved = customers.getCustomerNotifications(customerId).blockingGet().customer.notifications
            assertEquals(before.copy(confirm = before.confirm.copy(push = !before.confirm.push)), saved)
        }
    }
}
