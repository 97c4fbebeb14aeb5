package app.mainflow

import com.privovik.SquireMOTW.R
import com.privovik.common.network.TestClient
import com.privovik.entities.Customer
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.android.main.MainActivity
import com.privovik.squire.data.auth.AuthorizationFeature
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp
import toothpick.Toothpick

/** J34: the drawer's "Sign out" ends the signed-in customer's session at the server and the home screen is signed out again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class DrawerLogoutTest {

    @Test
    fun drawerSignOutEndsTheSession() {
        RunningApp().use { app ->
            val client = TestClient()
            val customerId = client.signIn(app.backend, "alex@example.com")
            // The app signs the customer in as its sign-in flow's result does.
            Toothpick.openScope(MainActivity::class.java.canonicalName).getInstance(AuthorizationFeature::class.java)
                .accept(AuthorizationFeature.AuthorizationAction.SignedInAction(client.tokens.token, Customer().apply { id = customerId }))
            app.settle()

            app.click(R.id.button_logout)

            assertTrue(app.backend.log().toString(), app.backend.log().any { "POST /v1/logout" in it })
            app.view("Sign up or sign in")
        }
    }
}
