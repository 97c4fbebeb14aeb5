package com.privovik.squire.screens.booking_flow_v3.thank_you

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privovik.squire.android.app.SquireApp
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.clock.ZonedDateTimeWrapper
import com.github.terrakok.cicerone.Router
import com.privovik.common.data.service.Service
import com.privovik.common.external.CalendarEventCreator
import com.privovik.common.external.MapsNavigator
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.data.features.shops.Address
import com.privovik.squire.data.features.shops.Shop
import money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Currency

/** J15: the thank-you screen's done notifies the flow (its "add to calendar" runs from the start in BookingV3JobTest). */
@RunWith(RobolectricTestRunner::class)
class ThankYouJobsTest {

    @Test
    fun doneClosesTheFlow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val outputs = mutableListOf<BookingThankYou.Output>()
        val start = ZonedDateTime.of(2027, 1, 5, 11, 0, 0, 0, ZoneId.of("America/New_York"))
        val deps = BookingThankYou.Deps(Router(), BookingThankYou.Inputs(),
            object : BookingThankYou.ParentListener { override fun onOutput(output: BookingThankYou.Output) { outputs += output } },
            appointment(start), CalendarEventCreator(activity), MapsNavigator(activity))
        val screen = BookingThankYouViewModel(SavedStateHandle(), deps)

        screen.dispatch(BookingThankYou.Msg.Dismiss)
        val end = System.currentTimeMillis() + 5_000
        while (outputs.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(listOf<BookingThankYou.Output>(BookingThankYou.Output.Done), outputs)
    }

    /**
     * J15 from the start: a guest books Marco's haircut in the fragment flow (flag 4); the thank-you card's "Add to
     * calendar" asks the calendar app for an event whose description gives the confirmation code, the barber, the
     * customer, the duration and the services.
     */
    @Test
    @Config(application = SquireApp::class)
    fun theCalendarEventDescribesTheBooking() = RunningApp().use { app ->
        app.useTheFragmentFlow()
        app.pickATimeWithMarco()
        app.toTheConfirmation()
        app.click("Credit / debit card")
        app.type("1234 1234 1234 1234", "4242424242424242")
        app.type("MM/YY", "12/30")
        app.type("CVC", "123")
        app.click("Confirm")
        app.type("First name", "Ada")
        app.type("Last name", "Lovelace")
        app.type("Email", "ada@example.com")
        app.type("Phone number", "2125550123")
        app.clickBook("Ada")
        app.settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        app.waitFor("Confirmation code", 30_000)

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
        val code = app.backend.log().firstNotNullOf { Regex("appointment \\S+ \\((\\w+)\\) booked with barber-marco.*").matchEntire(it)?.groupValues?.get(1) }
        val description = insert.getStringExtra(CalendarContract.Events.DESCRIPTION)
        assertTrue(description, description!!.startsWith("Confirmation code: $code\nBarber: Marco Rossi\nCustomer: Ada Lovelace\n"))
        assertTrue(description, description.endsWith("\nServices: Haircut - Cut, wash and style"))
    }

    private fun appointment(start: ZonedDateTime): Appointment {
        val usd = Currency.getInstance("USD")
        val shop = Shop("shop-soho", "Squire SoHo", "SoHo", null, start.zone,
            Address("120 Prince St", null, "New York", "NY", "10012"), null, null, emptyList(), usd,
            true, false, false, false, emptyList(), null, true, true, null, null, 30)
        val cut = Service("svc-cut", "Haircut", Money(usd, 4500), Duration.ofMinutes(45), "Cut, wash and style", 1,
            emptyList(), null, true, true, true, false)
        fun amount(cents: Long) = Appointment.Amount(Money(usd, cents))
        return Appointment("appt-1", "ABC123", ZonedDateTimeWrapper(start), Duration.ofMinutes(45), Appointment.Status.Booked,
            Appointment.PaymentStatus.Paid, shop, null, null, listOf(cut),
            Appointment.Costs(Appointment.Costs.Price(Money(usd, 4500)), amount(900), amount(400), Appointment.Fees(amount(100)), amount(5900)),
            null, false)
    }
}
