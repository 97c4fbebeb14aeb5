package com.privovik.squire.screens.booking_flow_v3.choose_time.selection

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.privovik.SquireMOTW.R
import com.privovik.squire.android.app.SquireApp
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.privovik.squire.data.network.apis.CustomerApi
import com.privovik.squire.data.network.requests.NewCardRequest
import com.google.gson.JsonParser
import com.privovik.squire.screens.booking_flow_v3.choose_service.OneServiceBarberJobTest
import java.net.URL
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp
import toothpick.Toothpick
import com.privovik.squire.data.network.apis.AppointmentsApi
import com.privovik.squire.data.network.requests.NewAppointmentRequest
import java.util.Date
import java.time.Duration
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The v3 flow's times from the start: the week strip's seven days, a closed day's next available time, and the cart's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class ChooseTimeJobTest {

    /**
     * From the start: the time step's week strip shows seven days from today, each under its weekday; a tap on the
     * seventh selects it and shows its times. Then a tap on a closed day (Squire SoHo's Sunday; on a Monday, when that
     * Sunday is the seventh day, Squire Williamsburg's Monday) asks for the day's related dates; there are none, so the
     * day stays shown, closed, with its "Next available time". Its tap picks the barber's next free time after that
     * day: the cart shows it.
     */
    @Test
    fun aClosedDayOffersTheNextAvailableTime() = RunningApp().use { app ->
        val zone = ZoneId.of("America/New_York")
        val today = LocalDate.now(zone)
        val monday = today.dayOfWeek == DayOfWeek.MONDAY
        val (shop, barber, name, service) =
            if (monday) listOf("shop-brooklyn", "barber-lena", "Lena Novak", "Skin fade") else listOf("shop-soho", "barber-marco", "Marco Rossi", "Haircut")
        val closed = if (monday) today else today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
        app.useTheFragmentFlow()
        OneServiceBarberJobTest.clickBookAt(app, if (monday) "Squire Williamsburg" else "Squire SoHo")
        app.view("Choose barber")
        app.click(name)
        app.click(service)
        app.click("Choose a time")
        // The week strip: seven days from today, each column under its weekday; a tap on the seventh selects it (the
        // header shows it) and shows its times.
        val week = (0L..6L).map { today.plusDays(it) }
        val weekdays = week.map { it.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ROOT) }
        assertTrue(app.texts().toString(), Collections.indexOfSubList(app.texts(), weekdays) >= 0)
        app.click(week[6].dayOfMonth.toString())
        app.view(week[6].format(DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.US)))
        assertTrue(app.texts().toString(), app.texts().any { Regex("\\d+ available times?").matches(it) })
        app.click(closed.dayOfMonth.toString())
        val related = "GET /v1/barber/$barber/related-dates-barbers/"
        val end = System.currentTimeMillis() + 10_000
        while (app.backend.log().none { it.startsWith(related) } && System.currentTimeMillis() < end) app.settle()
        app.waitFor("Closed on this day")
        println("Closed day: ${app.texts()}")
        var log = app.backend.log()
        assertTrue(log.toString(), log.any { it.startsWith(related) && it.endsWith("-> 200") })

        app.click("Next available time")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.waitFor("I'm done")
        println("Next available picked: ${app.texts()}")
        log = app.backend.log()
        assertTrue(log.toString(), log.any { it.startsWith("GET /v1/shop/$shop/barber/$barber/next-available-time/45/$closed") && it.endsWith("-> 200") })
        // The cart shows the time that the backend gives as the barber's next after the closed day.
        val next = JsonParser.parseString(URL(app.backend.url() + "shop/$shop/barber/$barber/next-available-time/45/$closed").readText())
            .asJsonObject["dateTime"].asString
        app.view(Instant.parse(next).atZone(zone).format(DateTimeFormatter.ofPattern("EEE, MMM d 'at' h:mm a", Locale.US)))
        Unit
    }

    /**
     * From the start: a tap on a closed day (SoHo's Sunday) renders its alternatives list, with a 100 ms fade that then
     * hides the days; its answer (no alternatives: the days again) renders within that fade, before the alternatives'
     * items are applied (the lists' diff threads are held, as on a busy device). The days stay shown with "Closed on
     * this day". With the next open day's times listed and the step scrolled down to them, the toolbar's right button
     * (shown on this step alone) opens the month view in sight, where the day after's time is picked and booked.
     */
    @Test
    fun aClosedDaysAnswerDuringTheFadeKeepsTheWeekStrip() = RunningApp().use { app ->
        val today = LocalDate.now(ZoneId.of("America/New_York"))
        val closed = today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
        val next = { day: LocalDate -> generateSequence(day.plusDays(1)) { it.plusDays(1) }.first { it.dayOfWeek != DayOfWeek.SUNDAY } }
        Toothpick.openScope(app.activity.javaClass.canonicalName).getInstance(CustomerApi::class.java) // a customer with a saved card, who books
            .createPaymentCard(app.signIn("alex@example.com").id, NewCardRequest("4242424242424242", 12, 2030, "123", true)).blockingGet()
        app.useTheFragmentFlow()
        app.click("Book") // Squire SoHo's
        app.view("Choose barber")
        assertTrue(app.shown().none { it.id == R.id.secondaryButton }) // the toolbar's right button: the time step's alone
        app.click("Marco Rossi")
        app.click("Haircut")
        app.click("Choose a time")
        if (closed == today) app.click(today.plusDays(1).dayOfMonth.toString()) // the step opens on today
        val diffs = AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(a: Any, b: Any) = a == b
            override fun areContentsTheSame(a: Any, b: Any) = a == b
        }).build().backgroundThreadExecutor
        val held = CountDownLatch(1)
        repeat(2) { diffs.execute { held.await(20, TimeUnit.SECONDS) } } // the lists' two diff threads
        var cell: View = app.view(closed.dayOfMonth.toString())
        while (!cell.isClickable) cell = cell.parent as View
        cell.performClick()
        // The day's answer is in (and read) before the main thread runs again: the tap's render and the answer's come in one pass.
        val end = System.currentTimeMillis() + 10_000
        while (app.backend.log().none { "/related-dates-barbers/" in it } && System.currentTimeMillis() < end) Thread.sleep(50)
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        held.countDown()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.settle()
        app.view("Closed on this day")
        // The next open day's times are listed, and the step is scrolled down to them (a drag).
        app.tap(next(today).dayOfMonth.toString())
        val list = app.shown().single { it.id == R.id.timesContent } as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        app.settle()
        // The toolbar's right button opens the month view where it is seen (its title, Today and the legend); a day picked
        // there lists its times, and one of them books.
        app.tap(app.shown().single { it.id == R.id.secondaryButton })
        val month = next(today).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US))
        assertTrue(app.texts().toString(), app.view(month).getGlobalVisibleRect(Rect()) && "Today" in app.texts())
        assertTrue(app.shown().any { it.id == R.id.availabilityLegend })
        // The open day after, by its place in the grid, which begins with the month before's last days and ends with the
        // month after's first
        val day = next(next(today))
        val days = app.shown().filterIsInstance<TextView>().filter { Regex("\\d+").matches(it.text) }
        app.tap(days[(if (day.month == next(today).month) days.indexOfFirst { it.text.toString() == "1" } else days.indexOfLast { it.text.toString() == "1" }) + day.dayOfMonth - 1])
        val time = app.texts().first { Regex("\\d{1,2}:\\d\\d [AP]M").matches(it) }
        app.tap(time)
        app.toTheConfirmation()
        app.click("\u2022\u2022\u2022\u2022 4242")
        app.clickBook()
        app.waitFor("Confirmation code", 30_000)
        app.view(day.format(DateTimeFormatter.ofPattern("EEE, MMM d 'at' ", Locale.US)) + time)
        Unit
    }

    /**
     * From the start: after "Any barber", the cart's "Next available time" opens the time step at the shop's next
     * time that any barber can take. Marco, the one barber there who needs no passcode, is taken from now to the end of
     * the first open day after today, when locked Jay is free: the time is Marco's after that day, and it goes on.
     */
    @Test
    fun theCartsNextAvailableTimeWithAnyBarberIsOneItCanTake() = RunningApp().use { app ->
        val ny = ZoneId.of("America/New_York")
        val day = generateSequence(LocalDate.now(ny).plusDays(1)) { it.plusDays(1) }.first { it.dayOfWeek != DayOfWeek.SUNDAY }
        fun next(path: String) = JsonParser.parseString(URL(app.backend.url() + path).readText()).asJsonObject
        app.useTheFragmentFlow()
        val api = Toothpick.openScope(app.activity.javaClass.canonicalName).getInstance(AppointmentsApi::class.java)
        generateSequence { Instant.parse(next("shop/shop-soho/barber/barber-marco/next-available-time/45/${LocalDate.now(ny)}")["dateTime"].asString) }
            .takeWhile { it.atZone(ny).toLocalDate() <= day }
            .forEach { api.createAppointment(NewAppointmentRequest("cust-alex", null, "barber-marco", listOf(mapOf("serviceId" to "svc-cut")),
                Date.from(it), 0, null, null, "Android", null, false, false, true, false)).blockingGet() }
        app.click("Book") // Squire SoHo's
        app.click("Any barber")
        app.click("Haircut")
        app.click("Next available time")
        app.waitFor("I'm done")
        // The cart shows the backend's answer to the app's question, at the shop's time: Marco's.
        val asked = next(app.backend.log().first { it.startsWith("GET /v1/shop/shop-soho/next-available-time/45/") }.substringAfter("/v1/").substringBefore(" "))
        assertEquals("barber-marco", asked["barberId"].asString)
        app.view(Instant.parse(asked["dateTime"].asString).atZone(ny).format(DateTimeFormatter.ofPattern("EEE, MMM d 'at' h:mm a", Locale.US)))
        app.click("I'm done")
        app.view("I agree")
        Unit
    }
}
