package com.privovik.squire.screens.booking_flow_v3.booking

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.error.text.ApiResult
import com.privovik.SquireMOTW.R
import com.privovik.common.network.TestClient
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.features.consent.ConsentV3Repository
import com.privovik.squire.data.network.apis.CustomerApi
import com.privovik.squire.data.network.requests.NewCardRequest
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp
import toothpick.Toothpick

/**
 * From the start: with flag 4 ("Flagship3") switched on as the debug panel's overrides do, a shop's "Book" on home
 * opens the fragment booking flow at that shop; barber, service and a free time are picked, the cart is priced by the
 * backend, and "I'm done" leads on to the agreements, which are answered one by one.
 * Once all are answered the sheet hides and sends the answers, and the flow opens the confirmation. A guest with no
 * saved card taps "Credit / debit card", enters a card in the card entry sheet (Stripe's stand-in makes its token; the
 * confirmation shows it with its brand's icon) and their contact details, and books: the backend makes the appointment
 * and checks the cart out, and the thank-you card shows the barber, service and confirmation code, with "Add to
 * calendar" asking the calendar app to insert it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class BookingV3JobTest {

    @Test
    fun bookingAtAHomeShopGoesThroughTheFragmentFlowToTheThankYou() = RunningApp().use { app ->
        app.useTheFragmentFlow()
        // Shop, barber and service tapped with a finger: the cart shows only once a service is chosen, over no service yet.
        app.tap("Book") // Squire SoHo's
        app.view("Choose barber")
        app.tap("Marco Rossi")
        app.tap("Haircut")
        app.tap("Choose a time")
        val time = app.pickAFreeTime()
        val slot = app.texts().first { it.endsWith(" at $time") } // the cart's "Thu, Dec 17 at 9:00 AM", the shop's time

        assertTrue(app.backend.log().toString(), app.backend.log().any { it == "POST /v2/shop/shop-soho/cart -> 200" })
        app.tap("I'm done")
        app.view("Cancellation policy")
        assertTrue(app.outOfReach("Haircut")) // a finger inside the agreements sheet reaches nothing of the cart beneath
        app.click("I agree")
        app.view("Keep in touch with Squire SoHo?")
        app.click("Not now")
        app.view("Get emails from Squire SoHo about news and offers.")
        app.click("Not now")
        // The sheet hides with an animation: its frames run only as the clock moves, and then its Send comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        app.settle()
        app.view("Payment method")
        // Back returns to the time step and the cart as they were, and "I'm done" leads to the confirmation again.
        app.activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        app.settle()
        assertTrue(app.texts().toString(), "Payment method" !in app.texts() && slot in app.texts())
        app.tap("I'm done")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        app.settle()
        app.view("Payment method")
        app.click("Credit / debit card")
        // The card entry is a bottom sheet in a dialog of its own; the card made shows as the chosen method.
        app.view("Card details")
        app.type("1234 1234 1234 1234", "5555555555554444")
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
        assertEquals(R.drawable.ic_payment_mastercard, app.iconBeside("•••• 4444")) // the card's brand icon
        app.clickBook()
        app.view("By booking you agree to the terms of service.") // the row under Book
        app.settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        app.waitFor("Confirmation code", 30_000) // the checkout's calls run off the main thread: slow on a busy machine

        // The backend made the appointment and checked the cart out; the thank-you card shows it.
        val log = app.backend.log()
        assertTrue(log.toString(), log.any { Regex("POST /v2/shop/shop-soho/cart/[^/]+/checkout -> 200").matches(it) })
        val code = log.firstNotNullOf { Regex("appointment \\S+ \\((\\w+)\\) booked with barber-marco.*").matchEntire(it)?.groupValues?.get(1) }
        app.view("Confirmation code")
        app.view(code)
        app.view("Marco Rossi")
        app.view("Haircut")
        app.view(slot)
        // A guest has no account to store the marketing answers under: nothing is sent for them.
        assertTrue(log.toString(), log.none { it.startsWith("PUT ") && it.contains("notifications-consent") })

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
        assertEquals("Haircut", insert.getStringExtra(CalendarContract.Events.TITLE))
        val start = Instant.parse(log.firstNotNullOf { Regex("appointment .* booked with barber-marco at (\\S+)").matchEntire(it)?.groupValues?.get(1) })
        assertEquals(start.toEpochMilli(), insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(start.plus(Duration.ofMinutes(45)).toEpochMilli(), insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
        // Its description gives the confirmation code, the barber, the customer, the duration and the services.
        assertEquals("Confirmation code: $code\nBarber: Marco Rossi\nCustomer: Ada Lovelace\nDuration: 45 min\nServices: Haircut - Cut, wash and style",
            insert.getStringExtra(CalendarContract.Events.DESCRIPTION))
        // Its payment details show the card typed: the backend keeps the last four of the card behind the token.
        val card = generateSequence(app.view("Confirmation code").parent) { it.parent }.filterIsInstance<RecyclerView>().last()
        card.scrollToPosition(card.adapter!!.itemCount - 1)
        app.settle()
        val shown = app.texts()
        assertTrue(shown.toString(), "•••• 4444" in shown.drop(shown.indexOf("Payment details")))
    }

    /**
     * Signed in, from the start: the cart offers the barber's tips and re-prices the cart with the one tapped;
     * the agreements ask for the shop's marketing consents, whose answers are stored for the customer once booked;
     * the customer's saved card is the payment method and pays the booking, and the thank-you card shows the slot at
     * the shop's time.
     */
    @Test
    fun signedInBookingWithATipAndASavedCardStoresTheConsents() = RunningApp().use { app ->
        val client = TestClient()
        val customerId = client.signIn(app.backend, "alex@example.com")
        val customers = client.retrofit.create(CustomerApi::class.java)
        customers.createPaymentCard(customerId, NewCardRequest("4242424242424242", 12, 2030, "123", true)).blockingGet()
        val card = app.backend.log().firstNotNullOf { Regex("card (\\S+) stored for $customerId from a card number").matchEntire(it)?.groupValues?.get(1) }
        app.signIn(client.tokens.token, customers.getCustomer().blockingGet())
        app.useTheFragmentFlow()
        val time = app.pickATimeWithMarco()
        val slot = app.texts().first { it.endsWith(" at $time") } // the cart's "Thu, Dec 17 at 9:00 AM"

        // The cart shows the barber's tips with the default one chosen; a tap on 20% re-prices the same cart.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Tip", "15%", "20%", "Custom")))
        app.tap("20%")
        assertTrue(app.backend.log().toString(), app.backend.log().any { Regex("POST /v2/shop/shop-soho/cart/[^/]+ -> 200").matches(it) })
        app.view("$9")

        app.tap("I'm done")
        app.click("I agree")
        app.view("Get text messages from Squire SoHo about news and offers.")
        app.click("Yes, keep me posted")
        app.view("Get emails from Squire SoHo about news and offers.")
        app.click("Not now")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        app.settle()

        // The saved card is offered as a payment method; a tap chooses it. Book at the foot of the confirmation's list.
        app.view("Payment method")
        app.click("\u2022\u2022\u2022\u2022 4242")
        assertTrue(app.texts().toString(), "Credit / debit card" !in app.texts())
        app.clickBook()
        app.settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        app.waitFor("Confirmation code", 30_000)

        val log = app.backend.log()
        assertTrue(log.toString(), log.any { Regex("POST /v2/shop/shop-soho/cart/[^/]+/checkout -> 200").matches(it) })
        app.view("Confirmation code")
        app.view(slot)
        // The cart was updated with the saved card before the checkout: the appointment is paid with it.
        val appointment = PaymentJobTest.bookedAppointment(app)
        assertEquals("authorized", appointment["paymentStatus"].asString)
        assertEquals(card, appointment.getAsJsonObject("payment").getAsJsonObject("card")["id"].asString)
        // The answers are stored for the customer: the shop asks them nothing more.
        assertTrue(log.toString(), "PUT /v1/customer/$customerId/shop/shop-soho/notifications-consent -> 204" in log)
        val consents = Toothpick.openScope(app.activity.javaClass.canonicalName).getInstance(ConsentV3Repository::class.java)
        val asked = runBlocking { (consents.api.fetchConsent("shop-soho", customerId) as ApiResult.Success).value }
        assertEquals(listOf(false, false), asked.showPrompt.promotional.let { listOf(it.phone, it.email) })
        // A first booking asks for no review: home's card loads it by its code, and no prompt comes.
        app.settle()
        assertTrue(app.backend.log().toString(), app.backend.log().any { it.startsWith("GET /v1/brand/brand-squire/appointment/confirmation/") })
        assertTrue(app.texts().toString(), "How do you like the app?" !in app.texts())
    }

    /** From the start to the confirmation: its top right close shows, and a tap on it closes the sheet for the cart. */
    @Test
    fun theConfirmationsCloseClosesIt() = RunningApp().use { app ->
        app.useTheFragmentFlow()
        app.pickATimeWithMarco()
        app.toTheConfirmation()
        app.view("Payment method")
        app.tap(app.shown().single { it.id == R.id.close })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        app.settle()
        assertTrue(app.texts().toString(), "Payment method" !in app.texts() && "I'm done" in app.texts())
    }
}
