package com.privovik.squire.screens.booking_flow_v3.booking

import android.os.Looper
import app.config.CachingConfigSource
import com.privovik.squire.android.app.SquireApp
import org.junit.Assert.assertTrue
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
 * Once all are answered the sheet hides and sends the answers, and the flow opens the confirmation with the
 * payment method. It stops there: a guest with no saved card has only the "Credit / debit card" row, whose tap
 * (CreateNewCreditCard, the card entry) shows nothing under Robolectric yet, so no method is chosen and Book stays off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class BookingV3JobTest {

    @Test
    fun bookingAtAHomeShopGoesThroughTheFragmentFlowToTheConfirmation() = RunningApp().use { app ->
        val end = System.currentTimeMillis() + 10_000
        while ("Squire SoHo" !in app.texts() && System.currentTimeMillis() < end) app.settle()
        SquireApp.scope.getInstance(CachingConfigSource::class.java).apply {
            overridesEnabled = true
            overrides["Flagship3"] = true
        }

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
        // The card entry is a bottom sheet in a dialog of its own.
        app.view("Card details")
        app.type("1234 1234 1234 1234", "4242424242424242")
        app.type("MM/YY", "12/30")
        app.type("CVC", "123")
        app.click("Confirm")
        // A guest with a card gives their contact details.
        app.type("First name", "Ada")
        app.type("Last name", "Lovelace")
        app.type("Email", "ada@example.com")
        app.type("Phone number", "2125550123")
        Unit
    }
}
