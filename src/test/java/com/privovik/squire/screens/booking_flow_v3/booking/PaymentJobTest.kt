package com.privovik.squire.screens.booking_flow_v3.booking

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import app.config.CachingConfigSource
import com.google.android.gms.wallet.GooglePaySheetActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.network.apis.AppointmentsApi
import com.privovik.squire.data.network.requests.NewAppointmentRequest
import java.net.URL
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp
import toothpick.Toothpick

/**
 * From the start, in the fragment flow: the payment method chosen on the confirmation pays the booking. Before the
 * checkout the cart is updated with the method, so the backend checks it out with a card made from the Google Pay token:
 * the appointment it books is paid with that card (the saved card's case is BookingV3JobTest's signed-in booking).
 * The booking is made with SoHo's "Any barber": the flow goes on to the shop's services and the times of any
 * barber, and the cart is priced with the barber free then. Marco, the one barber there who needs no passcode, is taken all of the first open day
 * after today, when locked Jay is free: that day offers no time, and the booking is Marco's on the next.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class PaymentJobTest {

    @Test
    fun googlePayPaysABookingWithAnyBarber() = RunningApp().use { app ->
        app.useTheFragmentFlow()
        SquireApp.scope.getInstance(CachingConfigSource::class.java).overrides["GooglePay"] = true
        val ny = ZoneId.of("America/New_York")
        val day = generateSequence(LocalDate.now(ny).plusDays(1)) { it.plusDays(1) }.first { it.dayOfWeek != DayOfWeek.SUNDAY }
        val (open, close) = when (day.dayOfWeek) { DayOfWeek.SATURDAY -> 10 to 18; DayOfWeek.THURSDAY, DayOfWeek.FRIDAY -> 9 to 21; else -> 9 to 19 }
        val api = Toothpick.openScope(app.activity.javaClass.canonicalName).getInstance(AppointmentsApi::class.java)
        for (hour in open until close step 2) api.createAppointment(NewAppointmentRequest("cust-alex", null, "barber-marco",
            listOf("svc-cut", "svc-beard", "svc-hottowel", "svc-kids").map { mapOf("serviceId" to it) }, // 2 hours
            Date.from(day.atTime(hour, 0).atZone(ny).toInstant()), 0, null, null, "Android", null, false, false, true, false)).blockingGet()
        app.click("Book") // Squire SoHo's
        app.click("Any barber")
        app.click("Haircut")
        app.click("Choose a time")
        app.pickAFreeTime()
        app.toTheConfirmation()

        app.click("Google Pay")
        app.clickBook()
        app.settle()
        val launched = shadowOf(app.activity).nextStartedActivityForResult
        val sheet = Robolectric.buildActivity(GooglePaySheetActivity::class.java, launched.intent).setup().get()
        fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
        fun type(hint: String, value: String) = views(sheet.window.decorView).filterIsInstance<EditText>().single { it.hint == hint }.setText(value)
        type("Name on card", "Ann Lee")
        type("E-mail", "ann@example.com")
        type("Phone", "+12125550123")
        type("Card number", "5555555555554444")
        type("MM/YY", "12/30")
        type("CVC", "123")
        views(sheet.window.decorView).filterIsInstance<Button>().single { it.text == "Pay" }.performClick()
        shadowOf(app.activity).receiveResult(launched.intent, shadowOf(sheet).resultCode, shadowOf(sheet).resultIntent)
        app.settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        app.waitFor("Confirmation code", 30_000)

        // The backend made the customer from the payer and a card from the Google Pay token, checked the cart out and
        // paid the appointment with that card.
        val log = app.backend.log()
        assertTrue(log.toString(), log.any { Regex("customer \\S+ created").matches(it) })
        assertTrue(log.toString(), log.any { Regex("POST /v2/shop/shop-soho/cart/[^/]+/checkout -> 200").matches(it) })
        val card = log.firstNotNullOf { Regex("card (\\S+) stored for \\S+ from .*").matchEntire(it)?.groupValues?.get(1) }
        val appointment = bookedAppointment(app)
        assertEquals("authorized", appointment["paymentStatus"].asString)
        assertEquals(card, appointment.getAsJsonObject("payment").getAsJsonObject("card")["id"].asString)
        val booked = log.last { it.contains(" booked with ") }
        assertTrue(booked, " booked with barber-marco at " in booked && Instant.parse(booked.substringAfter(" at ")).atZone(ny).toLocalDate() > day)
    }

    companion object {
        /** The appointment the checkout booked, as the backend holds it. */
        fun bookedAppointment(app: RunningApp): JsonObject {
            val id = app.backend.log().mapNotNull { Regex("appointment (\\S+) \\(\\w+\\) booked with .*").matchEntire(it)?.groupValues?.get(1) }.last()
            return JsonParser.parseString(URL(app.backend.url() + "appointment/$id").readText()).asJsonObject
        }
    }
}
