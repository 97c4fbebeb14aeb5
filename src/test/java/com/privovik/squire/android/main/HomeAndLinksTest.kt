package com.privovik.squire.android.main

import android.content.Intent
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import com.privovik.SquireMOTW.R
import com.privovik.common.network.TestClient
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.network.apis.AppointmentsApi
import com.privovik.squire.data.network.requests.NewAppointmentRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** The app from its start (MainActivity under Robolectric, the backend stand-in behind it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class HomeAndLinksTest {

    /** J1: the home screen loads the app brand's shops and lists them. */
    @Test
    fun homeListsTheBrandsShops() = RunningApp().use { app ->
        // The shops come a moment after the first texts.
        app.waitFor("Squire SoHo")
        println("J1 shown: ${app.texts()}")
        assertTrue(app.backend.log().toString(), app.backend.log().any { "GET /v1/home?brandId=brand-squire" in it })
        app.view("Squire SoHo")
        app.view("Squire Williamsburg")
        Unit
    }

    /**
     * J31: a link with a reservation code, opened while the app runs signed out, is kept for the sign-in that follows
     * (AuthorizationFeature's reservation code, in the app's preferences); the link is read once.
     */
    @Test
    fun reservationCodeLinkIsKeptForSignIn() = RunningApp().use { app ->
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://squire.example/r?reservationCode=ABC234"))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity, link)
        app.settle()
        val prefs = app.activity.getSharedPreferences("com.privovik.squire_prefs", 0)
        assertEquals("ABC234", prefs.getString("reservationCode", null))
        assertEquals(null, link.data)
        app.view("Find my appointment") // J26: the header offers the lookup by that code
        Unit
    }

    /** J31 (J19): a booking link with an appointment id opens that appointment's details. */
    @Test
    fun appointmentLinkOpensItsDetails() = RunningApp().use { app ->
        val client = TestClient()
        val customerId = client.signIn(app.backend, "alex@example.com")
        var day = LocalDate.now().plusDays(2)
        while (day.dayOfWeek == DayOfWeek.SATURDAY || day.dayOfWeek == DayOfWeek.SUNDAY) day = day.plusDays(1)
        val at = Date.from(day.atTime(11, 0).atZone(ZoneId.of("America/New_York")).toInstant())
        val booked = client.retrofit.create(AppointmentsApi::class.java).createAppointmentAuthorized(NewAppointmentRequest(customerId, null,
            "barber-marco", listOf(mapOf("serviceId" to "svc-cut")), at, 0, null, null, "Android", null, false, false, true, false)).blockingGet()

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://squire.example/b?appointmentId=${booked.id}"))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity, link)
        app.settle()

        assertTrue(app.backend.log().toString(), app.backend.log().any { "GET /v1/appointment/${booked.id}" in it })
        assertTrue("no appointment details shown; shown: ${app.texts()}", app.shown().any { it.id == R.id.rib_booking_details })
    }
}
