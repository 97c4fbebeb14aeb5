package com.privovik.squire.screens.booking_flow_v3.thank_you

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireMOTW.R
import com.privovik.common.network.TestClient
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.network.apis.CustomerApi
import com.privovik.squire.data.network.requests.NewCardRequest
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp
import java.time.Duration

/**
 * From the start: the system's Back and the flow's own back on the fragment flow's time step, and after a
 * booking the thank-you's close and Back, each leave the flow for home with nothing of it left on screen or among the
 * activity's fragments (Cicerone's screens); home's card shows the booking, and Back on home leaves the app (the
 * thank-you's "add to calendar" runs from the start in BookingV3JobTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class ThankYouJobsTest {

    @Test
    fun everyWayOutOfTheFlowLeavesHomeWithNothingOfIt() = RunningApp().use { app ->
        val client = TestClient()
        val customerId = client.signIn(app.backend, "alex@example.com")
        val customers = client.retrofit.create(CustomerApi::class.java)
        customers.createPaymentCard(customerId, NewCardRequest("4242424242424242", 12, 2030, "123", true)).blockingGet()
        app.signIn(client.tokens.token, customers.getCustomer().blockingGet())
        app.useTheFragmentFlow()
        fun book(toTheConfirmation: () -> Unit) {
            toTheConfirmation()
            app.click("\u2022\u2022\u2022\u2022 4242")
            app.clickBook()
            app.settle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            app.waitFor("Confirmation code", 30_000)
        }
        val fragments = (app.activity as FragmentActivity).supportFragmentManager
        fun assertHome(booked: Boolean = true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the flow's exit animation
            app.waitFor(if (booked) "Book an appointment" else "Book") // a shop's
            val shown = app.texts()
            assertTrue(shown.toString(), shown.any { it.startsWith(if (booked) "Upcoming: " else "Book") })
            assertTrue(shown.toString(), "Confirmation code" !in shown && "Choose time" !in shown)
            assertTrue(fragments.fragments.toString(), fragments.backStackEntryCount == 0 && fragments.fragments.none { it is BookingFlowFragment })
        }

        // The system's Back and the flow's own back on its time step each show home, whose shop's Book opens the flow anew.
        listOf({ app.activity.onBackPressed() }, { app.shown().single { it.id == R.id.backButton }.performClick() }).forEach { back ->
            app.click("Book")
            listOf("Marco Rossi", "Haircut", "Choose a time").forEach(app::tap)
            app.view("Choose time")
            back()
            assertHome(booked = false)
        }

        book { app.pickATimeWithMarco(); app.toTheConfirmation() }
        // The card paid in the app is held and charged later: the caption under it says so.
        val list = generateSequence(app.view("Confirmation code").parent) { it.parent }.filterIsInstance<RecyclerView>().last() // the sheet's, of both cards
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        app.settle()
        val shown = app.texts()
        assertTrue(shown.toString(), "You will be charged after your appointment" in shown.drop(shown.indexOf("\u2022\u2022\u2022\u2022 4242")))
        // The confirmation stays under the thank-you with its own close: the thank-you's, pushed after it, is the one on top.
        app.shown().last { it.id == R.id.close }.performClick()
        assertHome()

        // Home's card books again at its shop.
        book {
            app.click("Book an appointment")
            app.waitFor("Marco Rossi")
            listOf("Marco Rossi", "Haircut", "Choose a time").forEach(app::tap)
            val taken = app.pickAFreeTime() // the first booking's time, which the second can't have
            // The cart, grown with the time's price, leaves the step the top of the screen: its list is scrolled to the times.
            (app.shown().single { it.id == R.id.timesContent } as RecyclerView).scrollToPosition(2)
            app.settle()
            val times = app.texts().filter { Regex("\\d{1,2}:\\d\\d [AP]M").matches(it) }
            app.tap(times[times.indexOf(taken) + 2]) // an hour on, past the first booking's 45 minutes
            app.tap("I'm done")
            app.click("I agree") // the marketing consents were answered with the first booking
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            app.settle()
        }
        app.activity.onBackPressed()
        assertHome()
        app.activity.onBackPressed()
        assertTrue(app.activity.isFinishing)
    }
}
