package com.privovik.squire.android.main

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.dialogs.TextDialogHost
import backend.Backend
import com.privovik.SquireMOTW.R
import com.privovik.common.network.TestClient
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.entities.Appointment
import com.privovik.resources.Text
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.network.apis.AppointmentsApi
import com.privovik.squire.data.network.requests.NewAppointmentRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp
import toothpick.Toothpick
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** The app from its start (MainActivity under Robolectric, the backend stand-in behind it); links come as the system delivers them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class HomeAndLinksTest {

    /** The VIEW intent of [uri], which resolves to MainActivity by the manifest's link filter as the system resolves it. */
    private fun link(uri: String): Intent {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
        val found = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(link, 0).map { it.activityInfo.name }
        assertEquals(listOf(MainActivity::class.java.name), found)
        return link
    }

    /** Opens [uri] as the system does while the app runs: the running (single task) activity gets its link as a new intent. */
    private fun open(app: RunningApp, uri: String): Intent {
        val link = link(uri)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity, link)
        app.settle()
        return link
    }

    /** Alex's haircut with Marco, booked through the API on a weekday two or more days ahead. */
    private fun bookForAlex(backend: Backend): Appointment {
        val client = TestClient()
        val customerId = client.signIn(backend, "alex@example.com")
        var day = LocalDate.now().plusDays(2)
        while (day.dayOfWeek == DayOfWeek.SATURDAY || day.dayOfWeek == DayOfWeek.SUNDAY) day = day.plusDays(1)
        val at = Date.from(day.atTime(11, 0).atZone(ZoneId.of("America/New_York")).toInstant())
        return client.retrofit.create(AppointmentsApi::class.java).createAppointmentAuthorized(NewAppointmentRequest(customerId, null,
            "barber-marco", listOf(mapOf("serviceId" to "svc-cut")), at, 0, null, null, "Android", null, false, false, true, false)).blockingGet()
    }

    /** The home screen loads the app brand's shops and lists them. */
    @Test
    fun homeListsTheBrandsShops() = RunningApp().use { app ->
        // The shops come a moment after the first texts.
        app.waitFor("Squire SoHo")
        println("Home shown: ${app.texts()}")
        assertTrue(app.backend.log().toString(), app.backend.log().any { "GET /v1/home?brandId=brand-squire" in it })
        app.view("Squire SoHo")
        app.view("Squire Williamsburg")
        Unit
    }

    /**
     * A shop's row (not its "Book") shows the shop's info; its "Get directions" hands the shop's place to a maps app. The
     * list above the info scrolls to every row, whose finger's tap shows that shop's info; Back closes it, and "Book" books.
     */
    @Test
    fun shopRowShowsItsInfoAndDirections() = RunningApp().use { app ->
        app.waitFor("Squire SoHo")
        app.click("Squire SoHo")
        for (text in listOf("Get directions", "Website", "Reviews")) app.view(text)

        val maps = ComponentName("com.google.android.apps.maps", "Maps")
        shadowOf(app.activity.packageManager).addActivityIfNotPresent(maps)
        shadowOf(app.activity.packageManager).addIntentFilterForActivity(maps,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        app.click("Get directions")
        val directions = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions?.action)
        assertEquals("geo:40.725,-73.998?q=40.725,-73.998", directions?.dataString)

        (app.shown().single { it.id == R.id.locations_list } as RecyclerView).scrollToPosition(2)
        app.settle()
        app.tap("Squire Midtown")
        app.activity.onBackPressed()
        app.settle()
        assertTrue(app.shown().none { it.id == R.id.locations_shop_info })
        app.tap((app.view("Squire Midtown").parent.parent as View).findViewById<View>(R.id.shop_book))
        assertTrue(app.backend.log().toString(), "GET /v1/shop/shop-midtown/barbers -> 200" in app.backend.log())
    }

    /**
     * A link with a reservation code, opened while the app runs signed out, is kept for the sign-in that follows
     * (AuthorizationFeature's reservation code, in the app's preferences); the link is read once.
     */
    @Test
    fun reservationCodeLinkIsKeptForSignIn() = RunningApp().use { app ->
        val link = open(app, "https://squire.example/r?reservationCode=ABC234")
        val prefs = app.activity.getSharedPreferences("com.privovik.squire_prefs", 0)
        assertEquals("ABC234", prefs.getString("reservationCode", null))
        assertEquals(null, link.data)
        app.view("Find my appointment") // the header offers the lookup by that code
        Unit
    }

    /** A booking link with an appointment id opens that appointment's details. */
    @Test
    fun appointmentLinkOpensItsDetails() = RunningApp().use { app ->
        val booked = bookForAlex(app.backend)
        open(app, "https://squire.example/b?appointmentId=${booked.id}")

        assertTrue(app.backend.log().toString(), app.backend.log().any { "GET /v1/appointment/${booked.id}" in it })
        assertTrue("no appointment details shown; shown: ${app.texts()}", app.shown().any { it.id == R.id.rib_booking_details })
    }

    /**
     * At a cold start: the link that starts MainActivity (read before the root subscribes) is kept for the root. A
     * code link (signed out) is kept for the sign-in, a booking link opens its appointment, a short link is resolved and
     * opened, a link to an unknown appointment leaves home; after the first, each starts the app again once the user
     * left it.
     */
    @Test
    fun linksThatStartTheAppAreHandled() = RunningApp(startIntent = { link("https://squire.example/r?reservationCode=ABC234") }).use { app ->
        assertEquals("ABC234", app.activity.getSharedPreferences("com.privovik.squire_prefs", 0).getString("reservationCode", null))
        app.view("Find my appointment")

        fun details(): Boolean {
            repeat(20) { if (app.shown().none { it.id == R.id.rib_booking_details }) app.settle() }
            return app.shown().any { it.id == R.id.rib_booking_details }
        }
        val booked = bookForAlex(app.backend)
        app.leave()
        app.start(link("https://squire.example/b?appointmentId=${booked.id}"))
        assertTrue("no appointment details shown; shown: ${app.texts()}", details())

        app.leave()
        app.start(link("${app.backend.url()}s/${booked.id}"))
        assertTrue("no appointment details shown; shown: ${app.texts()}", details())
        val log = app.backend.log()
        assertTrue(log.toString(), "GET /v1/s/${booked.id} -> 302" in log)
        assertEquals(log.toString(), 2, log.count { it == "GET /v1/appointment/${booked.id} -> 200" })

        app.leave()
        app.start(link("https://squire.example/b?appointmentId=appt-unknown"))
        app.waitFor("Squire SoHo")
        assertTrue(app.backend.log().toString(), app.backend.log().any { it.startsWith("GET /v1/appointment/appt-unknown -> 4") })
        assertFalse(app.shown().any { it.id == R.id.rib_booking_details })
    }

    /**
     * A short link (the backend's link service, as an SMS carries it) is resolved to the booking link it redirects
     * to, and that link opens its appointment's details. One to an id the backend doesn't know (404, no redirect) ends
     * on home, with no VIEW of it started (which the link filter would bring back to the app).
     */
    @Test
    fun shortLinkOpensTheAppointmentItLeadsTo() = RunningApp().use { app ->
        open(app, "${app.backend.url()}s/appt-unknown")
        app.waitFor("Squire SoHo")
        assertTrue(app.backend.log().toString(), "GET /v1/s/appt-unknown -> 404" in app.backend.log())
        assertEquals(null, shadowOf(app.activity).nextStartedActivity)
        app.view("Squire SoHo")

        val booked = bookForAlex(app.backend)
        open(app, "${app.backend.url()}s/${booked.id}")
        repeat(20) { if (app.shown().none { it.id == R.id.rib_booking_details }) app.settle() }

        val log = app.backend.log()
        assertTrue(log.toString(), "GET /v1/s/${booked.id} -> 302" in log)
        assertTrue(log.toString(), "GET /v1/appointment/${booked.id} -> 200" in log)
        assertTrue("no appointment details shown; shown: ${app.texts()}", app.shown().any { it.id == R.id.rib_booking_details })
    }

    /** A message that a screen shows through the activity's dialog host (as EffektFragment does) runs its dismiss action once the user taps OK. */
    @Test
    fun aMessagesOkRunsItsDismissAction() = RunningApp().use { app ->
        var dismissed = false
        Toothpick.openScope(app.activity.javaClass.canonicalName).getInstance(TextDialogHost::class.java)
            .showText(Text.PlainText("The shop is closed today")) { dismissed = true }
        app.settle()
        app.click("OK")
        assertTrue("no dismiss action run; shown: ${app.texts()}", dismissed)
    }

    /** Turning the device recreates MainActivity and its fragments: the alerts fragment it replaces closes its scope. */
    @Test
    fun aTurnClosesTheReplacedFragmentsScope() = RunningApp().use { app ->
        fun alerts() = (app.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.alertsContainer) as EffektFragment<*, *, *>
        val replaced = alerts().scope.name
        app.recreate()
        assertTrue(alerts().scope.name != replaced)
        assertFalse(Toothpick.isScopeOpen(replaced))
    }
}
