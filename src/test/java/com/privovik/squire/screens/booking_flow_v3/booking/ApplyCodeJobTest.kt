package com.privovik.squire.screens.booking_flow_v3.booking

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireMOTW.R
import com.privovik.squireui.inputs.LabeledInput
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.network.apis.CustomerApi
import com.privovik.squire.data.network.requests.NewCardRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import start.RunningApp
import toothpick.Toothpick

/**
 * In the v3 flow the cart's code is validated first; an unknown code is refused with the validation's message, a gift
 * card then pays part of the cart, and a promo code (a fixed amount or a percentage) takes its discount off and is
 * booked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class ApplyCodeJobTest {

    /**
     * From the start: in the fragment flow's cart a signed-in customer's unknown code is refused with the backend's
     * message (an error alert in the alert banner over the screen); a gift card and a fixed amount code typed next each
     * close the sheet and show in the cart with what they take off. The cart's X leaves, and in the flow opened anew a
     * percentage code closes the sheet likewise, "I'm done" takes a finger and the booking keeps the code.
     */
    @Test
    fun theCartShowsARefusedCodesMessageAndAppliedCodesAndBooksWithOne() = RunningApp().use { app ->
        app.useTheFragmentFlow()
        Toothpick.openScope(app.activity.javaClass.canonicalName).getInstance(CustomerApi::class.java)
            .createPaymentCard(app.signIn("alex@example.com").id, NewCardRequest("4242424242424242", 12, 2030, "123", true)).blockingGet()
        val time = app.pickATimeWithMarco()
        // The messages of the alert banner's rows as they are shown. A row goes when its 3 s countdown ends, and under
        // Robolectric that countdown runs out within one settle (each posted frame moves the clock on), so the row is
        // read as it comes into view (a row can be attached more than once) rather than looked for afterwards.
        val banner = mutableSetOf<String>()
        app.activity.findViewById<View>(R.id.alertsContainer).findViewById<RecyclerView>(R.id.list)
            .addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    if (view.isShown) banner += view.findViewById<TextView>(R.id.message).text.toString()
                }
                override fun onChildViewDetachedFromWindow(view: View) {}
            })
        // The sheet reads its title, label and button and takes a finger inside it; Back closes it for the step and the cart.
        app.tap("Add promo code")
        assertTrue(app.texts().toString(), app.texts().count { it == "Add promo code" } == 2 && "Promo code" in app.texts() && "Apply" in app.texts())
        assertTrue(app.outOfReach(time)) // the time's cell beneath the sheet
        app.activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.settle()
        assertTrue(app.texts().toString(), "Apply" !in app.texts() && "I'm done" in app.texts())
        app.tap("Add promo code")
        apply(app, "NOPE99")
        val end = System.currentTimeMillis() + 10_000
        while (banner.isEmpty() && System.currentTimeMillis() < end) app.settle()
        assertEquals(setOf("Promo code NOPE99 is not valid"), banner)
        // A code the backend takes closes the sheet: the cart shows it and what it takes off.
        fun applied(code: String, shown: String, off: String) {
            apply(app, code)
            app.waitFor(shown)
            assertTrue(app.texts().toString(), "Apply" !in app.texts() && app.texts().any { it.startsWith(off) })
        }
        applied("GIFT-2500", "Gift card GIFT-2500 ($25)", "-$25")
        app.tap("Add promo code")
        applied("SOHO5", "Promo code SOHO5", "-$5")
        app.tap(app.shown().single { it.id == R.id.closeIcon })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        app.pickATimeWithMarco()
        app.tap("Add promo code")
        applied("WELCOME10", "Promo code WELCOME10", "-$4.5") // 10% of $45
        app.toTheConfirmation()
        app.click("\u2022\u2022\u2022\u2022 4242")
        app.clickBook()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        app.waitFor("Confirmation code", 30_000)
        assertEquals("WELCOME10", PaymentJobTest.bookedAppointment(app).getAsJsonArray("promos")[0].asJsonObject["code"].asString)
    }

    /** Types [code] into the promo code sheet and applies it. */
    private fun apply(app: RunningApp, code: String) {
        app.shown().filterIsInstance<LabeledInput>().last().editText.setText(code)
        app.settle()
        app.shown().last { it.id == R.id.primaryButton }.performClick()
        app.settle()
        // An alert and a closing sheet move only as the clock moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        app.settle()
    }
}
