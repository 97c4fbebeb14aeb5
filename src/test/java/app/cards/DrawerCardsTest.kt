/*
 * Drives the drawer's cards screen against the app's in-process backend. A separate test client
 * signs in, creates two cards through the customer API and then hands its token and the customer
 * id to the app, so the screen loads those cards. A row's selection is read from the selection
 * mark in its parent, found from the row's masked text.
 */
package app.cards

import android.view.View
import com.privovik.SquireMOTW.R
import com.privovik.common.network.TestClient
import com.privovik.entities.Customer
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.network.apis.CustomerApi
import com.privovik.squire.data.network.requests.NewCardRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp

/** From the home screen's drawer, "Payment cards" lists the signed-in customer's saved cards (each with its brand's icon); a tap selects one; its close button goes back home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class DrawerCardsTest {

    @Test
    fun drawerListsTheSavedCardsAndSelectsOne() {
        RunningApp().use { app ->
            val client = TestClient()
            val customerId = client.signIn(app.backend, "alex@example.com")
            val cards = client.retrofit.create(CustomerApi::class.java)
            // blockingGet waits for each card to exist before the app signs in. The first card is
            // created with a last argument of true and the second with false, which matches the
            // first selection the screen is expected to show.
            cards.createPaymentCard(customerId, NewCardRequest("4242424242424242", 12, 2030, "123", true)).blockingGet()
            cards.createPaymentCard(customerId, NewCardRequest("2223003122003222", 12, 2030, "123", false)).blockingGet() // a 2-series Mastercard
            app.signIn(client.tokens.token, Customer().apply { id = customerId })

            app.click(R.id.menuCards)
            // Rows are found by their text: four bullets and the card's last four digits, for
            // example "•••• 4242".
            assertEquals(listOf(true, false), listOf("\u2022\u2022\u2022\u2022 4242", "\u2022\u2022\u2022\u2022 3222").map { selected(app, it) })
            assertEquals(R.drawable.ic_payment_mastercard, app.iconBeside("\u2022\u2022\u2022\u2022 3222"))

            app.click("\u2022\u2022\u2022\u2022 3222")
            // After the tap, the mark moves to the tapped row and leaves the other one.
            assertEquals(listOf(false, true), listOf("\u2022\u2022\u2022\u2022 4242", "\u2022\u2022\u2022\u2022 3222").map { selected(app, it) })

            // performClick runs directly, so settle lets the queued close finish before the screen
            // is checked.
            app.shown().single { it.id == R.id.close }.performClick()
            app.settle()
            assertEquals(emptyList<View>(), app.shown().filter { it.id == R.id.cardsList })
            // The home screen's text is looked up to confirm that home is shown again.
            app.view("Squire SoHo")
        }
    }

    /** Whether the card row showing [text] shows its selection mark. */
    private fun selected(app: RunningApp, text: String): Boolean =
        (app.view(text).parent as View).findViewById<View>(R.id.paymentSelection).visibility == View.VISIBLE
}
