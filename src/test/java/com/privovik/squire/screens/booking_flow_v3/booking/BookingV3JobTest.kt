package com.privovik.squire.screens.booking_flow_v3.booking

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.CachingConfigSource
import com.privovik.SquireMOTW.R
import com.privovik.squire.android.app.SquireApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp
import java.time.Duration

/**
 * J4 from the start: with flag 4 ("Flagship3") switched on as the debug panel's overrides do, a shop's "Book" on home
 * opens the fragment booking flow at that shop; barber, service and a free time are picked, the cart is priced by the
 * backend, and "I'm done" leads on to the agreements, which are answered one by one.
 * Once all are answered the sheet hides and sends the answers, and the flow opens the confirmation. A guest with no
 * saved card taps "Credit / debit card", enters a card in the card entry sheet (Stripe's stand-in makes its token) and
 * their contact details, and books: the backend makes the appointment and checks the cart out, and the thank-you card
 * shows the barber, service and confirmation code, with "Add to calendar" asking the calendar app to insert it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class BookingV3JobTest {

    @Test
    fun bookingAtAHomeShopGoesThroughTheFragmentFlowToTheThankYou() = RunningApp().use { app ->
        homeWithTheFragmentFlow(app)

        app.click("Book") // Squire SoHo's
        app.view("Choose barber")
        app.click("Marco Rossi")
        app.click("Haircut")
        app.click("Choose a time")
        val shown = app.texts()
        for (day in shown.subList(shown.indexOf("Today") + 1, shown.size).takeWhile { it.all(Char::isDigit) }) {
            if ("No available times" !in app.texts()) break
            app.click(day)
        }
        app.click(app.texts().first { Regex("\\d{1,2}:\\d\\d [AP]M").matches(it) })

        assertTrue(app.backend.log().toString(), app.backend.log().any { it == "POST /v2/shop/shop-soho/cart -> 200" })
        app.click("I'm done")
        app.view("Cancellation policy")
        app.click("I agree")
        app.view("Keep in touch with Squire SoHo?")
        app.click("Not now")
        app.view("Get emails from Squire SoHo about news and offers.")
        app.click("Not now")
        // The sheet hides with an animation: its frames run only as the clock moves, and then its Send comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        app.settle()
        app.view("Payment method")
        app.click("Credit / debit card")
        // The card entry is a bottom sheet in a dialog of its own; the card made shows as the chosen method.
        app.view("Card details")
        app.type("1234 1234 1234 1234", "4242424242424242")
        app.type("MM/YY", "12/30")
        app.type("CVC", "123")
        app.click("Confirm")
        // A guest with a card gives their contact details; then Book, at the foot of the confirmation's list.
        app.type("First name", "Ada")
        app.type("Last name", "Lovelace")
        app.type("Email", "ada@example.com")
        app.type("Phone number", "2125550123")
        var list: View = app.view("Ada")
        while (list !is RecyclerView) list = list.parent as View
        list.scrollToPosition(0)
        app.settle()
        app.view("•••• 4242")
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        app.settle()
        app.shown().filterIsInstance<TextView>().last { it.text.toString() == "Book" }.performClick()
        app.settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        app.settle()

        // The backend made the appointment and checked the cart out; the thank-you card shows it.
        val log = app.backend.log()
        assertTrue(log.toString(), log.any { Regex("POST /v2/shop/shop-soho/cart/[^/]+/checkout -> 200").matches(it) })
        val code = log.firstNotNullOf { Regex("appointment \\S+ \\((\\w+)\\) booked with barber-marco.*").matchEntire(it)?.groupValues?.get(1) }
        app.view("Confirmation code")
        app.view(code)
        app.view("Marco Rossi")
        app.view("Haircut")

        // "Add to calendar" asks the calendar app to insert the event.
        val calendar = ComponentName("com.android.calendar", "com.android.calendar.EditEventActivity")
        shadowOf(app.activity.packageManager).apply {
            addActivityIfNotPresent(calendar)
            addIntentFilterForActivity(calendar, IntentFilter(Intent.ACTION_INSERT).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("content")
            })
        }
        app.click("Add to calendar")
        val insert = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert?.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.data)
        Unit
    }

    /**
     * J2's way in from the start (flag 4 on): "Book an appointment" on the drawer's appointments list opens the fragment
     * flow at its choose-location step (no shop yet), which loads and lists the brand's shops, each with "Get directions"
     * (the maps app), and offers Search beside Nearby, as the brand has more than four shops.
     */
    @Test
    fun bookingFromTheAppointmentsListStartsAtChooseLocation() = RunningApp().use { app ->
        homeWithTheFragmentFlow(app)

        app.click(R.id.menuAppointments)
        app.click("Book an appointment")
        app.view("Choose location")
        // The shops come a moment after the step shows.
        app.waitFor("Get directions")

        val shown = app.texts()
        val step = shown.subList(shown.indexOf("Choose location"), shown.size)
        assertEquals(listOf("Nearby", "Search", "SoHo"), step.subList(1, 4))
        assertTrue(step.toString(), "Williamsburg" in step && "Get directions" in step)
        assertTrue(app.backend.log().toString(), "GET /v1/shops/home?search=brand-squire -> 200" in app.backend.log())
        Unit
    }

    /** Waits for home's shops, then turns flag 4 on through the debug panel's overrides: booking opens the fragment flow. */
    private fun homeWithTheFragmentFlow(app: RunningApp) {
        app.waitFor("Squire SoHo")
        SquireApp.scope.getInstance(CachingConfigSource::class.java).apply {
            overridesEnabled = true
            overrides["Flagship3"] = true
        }
    }
}
