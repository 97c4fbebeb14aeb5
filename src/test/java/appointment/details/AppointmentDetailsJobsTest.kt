package appointment.details

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.CalendarContract
import android.widget.EditText
import android.widget.TextView
import com.privovik.SquireMOTW.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kizitonwose.calendarview.CalendarView
import com.privovik.entities.Appointment
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.network.apis.AppointmentsApi
import com.privovik.squire.data.network.requests.NewAppointmentRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp
import toothpick.Toothpick
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.Date

/** The appointment details screen from the start: signed in, "Appointments" in the drawer, the booked appointment tapped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class AppointmentDetailsJobsTest {

    /**
     * Signs in as the app does (RunningApp.signIn), books a haircut two weekdays ahead (paid at the visit, or with the [card]
     * authorized before it: its tip can be changed) and opens its details.
     */
    private fun openDetails(app: RunningApp, card: String? = null): Appointment {
        val scope = Toothpick.openScope("com.privovik.squire.android.main.MainActivity")
        val customerId = app.signIn("alex@example.com").id
        var day = LocalDate.now().plusDays(2)
        while (day.dayOfWeek == DayOfWeek.SATURDAY || day.dayOfWeek == DayOfWeek.SUNDAY) day = day.plusDays(1)
        val at = Date.from(day.atTime(11, 0).atZone(ZoneId.of("America/New_York")).toInstant())
        val appointment = scope.getInstance(AppointmentsApi::class.java).createAppointmentAuthorized(NewAppointmentRequest(customerId, null,
            "barber-marco", listOf(mapOf("serviceId" to "svc-cut")), at, 0, card, null, "Android", null, false, false, card == null, card != null)).blockingGet()
        app.click(R.id.menuAppointments)
        app.click("Haircut with Marco R.")
        return appointment
    }

    /** The details show the shop (its address and phone), the barber, the services, the confirmation code and the totals; its
     * buttons reach their destinations: directions and add to calendar open the maps and calendar apps, close closes the
     * details, and the promo code, tip and repeat buttons open their screens. */
    @Test
    fun detailsShowTheAppointment() = RunningApp().use { app ->
        val appointment = openDetails(app, "4242424242424242")

        val shown = app.texts()
        for (text in listOf("Squire SoHo", "120 Prince St, New York, NY 10012\n(212) 555-0101", "Marco Rossi", "Haircut", appointment.confirmationCode!!, "$45.00", "$4.99", "$49.99")) {
            assertTrue("\"$text\" not shown; shown: $shown", text in shown)
        }

        // "Directions" hands the shop to a maps app (one that takes geo: links is installed here) at the shop's coordinates.
        val maps = ComponentName("com.google.android.apps.maps", "Maps")
        shadowOf(app.activity.packageManager).addActivityIfNotPresent(maps)
        shadowOf(app.activity.packageManager).addIntentFilterForActivity(maps,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        app.tap("Get directions")
        val directions = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions?.action)
        assertTrue(directions?.dataString, directions?.dataString?.startsWith("geo:40.725,-73.998?q=") == true)

        // "Add to calendar" (the details' share action) hands the appointment to a calendar app.
        val calendar = ComponentName("com.android.calendar", "Calendar")
        shadowOf(app.activity.packageManager).addActivityIfNotPresent(calendar)
        shadowOf(app.activity.packageManager).addIntentFilterForActivity(calendar, IntentFilter(Intent.ACTION_INSERT).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("content"); addDataAuthority("com.android.calendar", null)
        })
        app.tap("Add to calendar")
        val event = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, event?.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, event?.data)
        assertEquals("Haircut", event?.getStringExtra(CalendarContract.Events.TITLE))

        // "Send a message" (calling the shop) has nowhere to go: nothing starts and the details stay.
        app.tap("Send a message")
        assertNull(shadowOf(app.activity).nextStartedActivity)

        // The close button hands Dismiss to the root, which closes the details over the list.
        app.tap(app.shown().single { it.id == R.id.close })
        assertTrue(app.shown().none { it.id == R.id.rib_booking_details })

        // Opened again, the promo code link, the tip row and the repeat link each open their screen over the details (Back
        // closes it).
        app.click("Haircut with Marco R.")
        for ((button, screen) in listOf("Add promo code" to R.id.code_input, "Tip" to R.id.tips_row, "Make it recurring" to R.id.repeatItems)) {
            app.tap(button)
            assertTrue(app.activity.resources.getResourceEntryName(screen), app.shown().any { it.id == screen })
            app.activity.onBackPressed()
            app.settle()
        }
    }

    /** Cancel asks first ("no" keeps the appointment); cancel, then "yes": the backend cancels the appointment, the details say so and the list shows it cancelled. */
    @Test
    fun cancelFromDetails() = RunningApp().use { app ->
        val appointment = openDetails(app)

        app.tap("Cancel appointment")
        app.tap("No, keep it")
        app.tap("Cancel appointment")
        assertTrue(app.backend.log().none { "cancelled" in it })
        app.tap("Yes, cancel it")

        assertTrue(app.backend.log().toString(), "appointment ${appointment.id} cancelled" in app.backend.log())
        app.view("Appointment cancelled")
        assertEquals(2, app.backend.log().count { it.startsWith("GET /v1/customer/cust-alex/brand/brand-squire/appointments ") })
        app.view("Cancelled")
        Unit
    }

    /** "Reschedule" opens the barber's times; the sheet's X closes it and the appointment keeps its time. Opened again
     * (SoHo's closed Sunday has no times and offers "Next available time"), nothing changes before a time is picked and the
     * sheet's button pressed; a time taken since the times showed is refused in the backend's words; then a free time: the
     * backend moves the appointment, the sheet closes and the details, which stay open, and the list under them show the
     * new time. */
    @Test
    fun rescheduleFromDetails() = RunningApp().use { app ->
        val appointment = openDetails(app)

        app.tap("Reschedule")
        app.tap(app.shown().single { it.id == R.id.buttonClose })
        assertTrue(app.shown().none { it.id == R.id.buttonClose })
        assertTrue(app.shown().any { it.id == R.id.rib_booking_details })
        assertEquals(appointment.dateTime, Toothpick.openScope("com.privovik.squire.android.main.MainActivity")
            .getInstance(AppointmentsApi::class.java).getAppointment(appointment.id).blockingGet().dateTime)

        app.tap("Reschedule")
        // The sheet opens collapsed; as a user drags it up, it opens fully and the whole month shows above the button.
        BottomSheetBehavior.from(app.shown().single { it.id == R.id.container_time }).state = BottomSheetBehavior.STATE_EXPANDED
        app.settle()
        val day = appointment.dateTime!!.toInstant().atZone(ZoneId.of("America/New_York")).toLocalDate()
        val sunday = LocalDate.now(ZoneId.of("America/New_York")).with(TemporalAdjusters.next(DayOfWeek.SUNDAY))
        fun open(date: LocalDate) {
            (app.shown().single { it.id == R.id.calendar } as CalendarView).scrollToDate(date)
            app.settle()
            app.tap(date.dayOfMonth.toString())
        }
        open(sunday)
        app.waitFor("No available times on ${sunday.monthValue}/${sunday.dayOfMonth}")
        assertEquals("Next available time", app.shown().filterIsInstance<TextView>().single { it.id == R.id.next_time }.text.toString())
        open(day)
        app.tap("10:00am")
        assertTrue(app.backend.log().toString(), app.backend.log().none { it.startsWith("PATCH ") })
        Toothpick.openScope("com.privovik.squire.android.main.MainActivity").getInstance(AppointmentsApi::class.java).createAppointmentAuthorized(
            NewAppointmentRequest(appointment.customerId, null, "barber-marco", listOf(mapOf("serviceId" to "svc-cut")),
                Date.from(day.atTime(13, 0).atZone(ZoneId.of("America/New_York")).toInstant()), 0, null, null, "Android", null, false, false, true, false)).blockingGet()
        app.tap("1:00pm")
        app.tap(app.shown().last { it.id == R.id.button_reschedule })
        app.view("This time is not available")
        app.tap("10:00am")
        app.tap(app.shown().last { it.id == R.id.button_reschedule })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the sheet sends Back half a second after its success
        app.settle()

        assertTrue(app.backend.log().toString(), "PATCH /v1/appointment/${appointment.id} -> 200" in app.backend.log())
        assertTrue(app.shown().none { it.id == R.id.button_reschedule })
        assertTrue(app.shown().any { it.id == R.id.rib_booking_details })
        assertTrue(app.texts().toString(), app.texts().any { it.endsWith(", 10:00am") })
        // The list under the details reloads: its row shows the new time.
        assertTrue(app.texts().toString(), app.texts().any { it.endsWith(", 10:00am - 10:45am") })
        assertTrue(app.texts().toString(), app.texts().none { it.endsWith(", 11:00am - 11:45am") })
    }

    /** In the reschedule sheet, a day whose times can't be loaded (the backend is gone) says why, as a refused time does. */
    @Test
    fun rescheduleToADayWhoseTimesFailToLoad() = RunningApp().use { app ->
        openDetails(app)
        app.tap("Reschedule")
        BottomSheetBehavior.from(app.shown().single { it.id == R.id.container_time }).state = BottomSheetBehavior.STATE_EXPANDED
        app.settle()
        app.backend.stop()
        val sunday = LocalDate.now(ZoneId.of("America/New_York")).with(TemporalAdjusters.next(DayOfWeek.SUNDAY))
        (app.shown().single { it.id == R.id.calendar } as CalendarView).scrollToDate(sunday)
        app.settle()
        app.tap(sunday.dayOfMonth.toString())
        app.settle()

        val why = listOf(R.string.error_no_network, R.string.network_error, R.string.general_error, R.string.error_generic).map { app.activity.getString(it) }
        assertTrue(app.texts().toString(), app.texts().any { it in why })
    }

    /** On an appointment whose card is authorized (not yet charged), the tip screen offers the shop's presets of the
     * services' cost; one picked and applied goes to the backend once as the appointment's tip, the sheet closes and the
     * details' total grows by it. */
    @Test
    fun tipFromDetails() = RunningApp().use { app ->
        val appointment = openDetails(app, "4242424242424242")

        app.tap("Tip")
        app.tap(app.shown().single { it.id == R.id.tip_2 })
        app.tap(app.shown().last { it.id == R.id.apply_button })

        assertEquals(app.backend.log().toString(), 1, app.backend.log().count { it == "PATCH /v1/appointment/${appointment.id} -> 200" })
        assertTrue(app.shown().none { it.id == R.id.tips_row })
        assertTrue(app.texts().toString(), "$58.09" in app.texts())
    }

    /** A custom tip of eight digits (an int, but not in cents) shows no negative amount in its field. */
    @Test
    fun aLargeCustomTipShowsNoNegativeAmount() = RunningApp().use { app ->
        openDetails(app, "4242424242424242")

        app.tap("Tip")
        app.tap(app.shown().last { it.id == R.id.tipCustom })
        val input = app.shown().last { it.id == R.id.custom_tip_input } as EditText
        input.setText("30000000")
        app.settle()
        assertTrue(input.text.toString(), input.text.startsWith("$") && '-' !in input.text)
    }

    /** A code that the backend refuses (a gift card's: the promo screen validates promo codes only) shows the backend's message
     * under the field and changes nothing; a shop's promo code typed then and applied is validated by the backend, saved on the
     * appointment and shown as the details' discount, with the total less it; the promo screen closes. */
    @Test
    fun promoCodeFromDetails() = RunningApp().use { app ->
        val appointment = openDetails(app)
        fun apply(code: String) {
            (app.shown().single { it.id == R.id.input } as EditText).setText(code)
            app.tap(app.shown().last { it.id == R.id.apply })
        }

        app.tap("Add promo code")
        apply("GIFT-2500")
        app.view("Promo code GIFT-2500 is not valid")
        assertTrue(app.backend.log().toString(), app.backend.log().none { it.startsWith("PATCH ") })
        apply("SOHO5")

        assertTrue(app.backend.log().toString(), "PATCH /v1/appointment/${appointment.id} -> 200" in app.backend.log())
        for (text in listOf("- $5", "$44.99")) assertTrue("\"$text\" not shown; shown: ${app.texts()}", text in app.texts())
        assertTrue(app.shown().none { it.id == R.id.code_input })
    }

    /** "Set repeat" opens the repeat periods; one picked and saved goes to the backend, which makes the appointment recur
     * every that many weeks; the sheet closes and the details show the period in place of the link. */
    @Test
    fun recurringFromDetails() = RunningApp().use { app ->
        val appointment = openDetails(app)

        app.tap("Make it recurring")
        app.tap("Every 2 weeks")
        assertTrue(app.backend.log().toString(), app.backend.log().none { it.startsWith("PATCH ") })
        app.tap("Save")

        val stored = Toothpick.openScope("com.privovik.squire.android.main.MainActivity").getInstance(AppointmentsApi::class.java)
            .getAppointment(appointment.id).blockingGet()
        assertEquals(14, stored.recurrEveryNumDays)
        assertTrue(stored.recurringId != null)
        assertTrue(app.shown().none { it.id == R.id.repeatItems })
        assertTrue(app.texts().toString(), "Every 2 weeks" in app.texts())
        assertTrue(app.shown().none { it.id == R.id.setRecurring })
    }

    /** "Book again" (the details offer it once the appointment is cancelled or past) closes the details and opens booking
     * at the appointment's shop, with its barber. */
    @Test
    fun bookAgainFromDetails() = RunningApp().use { app ->
        openDetails(app)
        assertTrue("Book again" !in app.texts())
        app.tap("Cancel appointment")
        app.tap("Yes, cancel it")

        val before = app.backend.log().size
        app.tap("Book again")

        // The booking loads the appointment's shop and its barber's services (the rebook preselects them).
        val booking = app.backend.log().drop(before)
        assertTrue(booking.toString(), "GET /v1/shop/shop-soho -> 200" in booking)
        assertTrue(booking.toString(), "GET /v1/shop/shop-soho/barber/barber-marco/services -> 200" in booking)
        assertTrue("Book again" !in app.texts())
    }
}
