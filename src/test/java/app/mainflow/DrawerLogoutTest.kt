package app.mainflow

import com.privovik.SquireMOTW.R
import com.privovik.common.network.TestClient
import com.privovik.entities.Customer
import com.privovik.squire.android.app.SquireApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp

/** The drawer's "Sign out" ends the signed-in customer's session at the server and the home screen is signed out again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class DrawerLogoutTest {

    @Test
    fun drawerSignOutEndsTheSession() {
        RunningApp().use { app ->
            val client = TestClient()
            val customerId = client.signIn(app.backend, "alex@example.com")
            app.signIn(client.tokens.token, Customer().apply { id = customerId })

            app.click(R.id.button_logout)

            assertTrue(app.backend.log().toString(), app.backend.log().any { "POST /v1/logout" in it })
            app.view("Sign up or sign in")
        }
    }
}
