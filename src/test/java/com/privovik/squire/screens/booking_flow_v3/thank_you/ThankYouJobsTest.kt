package com.privovik.squire.screens.booking_flow_v3.thank_you

import android.app.Activity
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
