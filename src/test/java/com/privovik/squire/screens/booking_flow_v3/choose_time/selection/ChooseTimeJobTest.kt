package com.privovik.squire.screens.booking_flow_v3.choose_time.selection

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.error.text.ApiResult
import app.mapper.AppMappers
import com.github.terrakok.cicerone.Router
import com.privovik.alerts.AlertShower
import com.privovik.common.data.service.ServiceRepository
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.features.times.AvailabilityTimesRepository
import com.privovik.squire.data.network.apis.LocationsApi
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.data.BookingChooseTimeSelectionArgs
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
import ui.booking.BookingStepFlow
import java.time.Duration
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale

/** J7 (v3 flow): the time selection loads the shop's free days and, when asked at start, the next available time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class ChooseTimeJobTest {

    @Test
    fun theSelectionLoadsTheFreeDaysAndTheNextAvailableTime() {
        RunningApp().use { app ->
            val scope = Toothpick.openScope("com.privovik.squire.android.main.MainActivity")
            val shop = with(AppMappers) { scope.getInstance(LocationsApi::class.java).getShop("shop-soho").blockingGet().toDomainShop() }
            val services = runBlocking { scope.getInstance(ServiceRepository::class.java).fetchServices("shop-soho", shop.currency) }
            val cut = (services as ApiResult.Success).value.first()
            val deps = BookingChooseTimeSelection.Deps(
                BookingChooseTimeSelectionArgs(shop, SelectedBarberInfo.AnyBarber(), listOf(cut), showNextAvailableTimeAtStart = true),
                Router(),
                scope.getInstance(ErrorDelegate::class.java),
                AlertShower.AlertEvent(),
                object : BookingChooseTimeSelection.ParentListener {
                    override fun onEffect(effect: BookingChooseTimeSelection.Effect) {}
                },
                BookingFlow.BookingState(),
                scope.getInstance(AvailabilityTimesRepository::class.java),
                BookingStepFlow())
            val selection = BookingChooseTimeSelectionViewModel(SavedStateHandle(), deps)
            selection.state.observeForever { }
            selection.render() // as its fragment does once its view is up

            val end = System.currentTimeMillis() + 15_000
            while (selection.state.value?.dayInfos == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }

            assertEquals(true, selection.state.value?.hasAvailableDays)
            val log = app.backend.log()
            assertTrue(log.toString(), log.any { it.contains("/shop/shop-soho/schedule-time-range/") && it.endsWith("-> 200") })
            assertTrue(log.toString(), log.any { it.contains("/shop/shop-soho/next-available-time/") && it.endsWith("-> 200") })
        }
    }

    /**
     * J7 from the start: on the time step a tap on a closed day (Squire SoHo is closed on Sundays) selects it and shows
     * that the barber is off that day, with the alternatives.
     */
    @Test
    fun aTapOnAClosedDayShowsTheDayOff() = RunningApp().use { app ->
        app.useTheFragmentFlow()
        app.click("Book") // Squire SoHo's
        app.view("Choose barber")
        app.click("Marco Rossi")
        app.click("Haircut")
        app.click("Choose a time")
        val sunday = LocalDate.now(ZoneId.of("America/New_York")).with(TemporalAdjusters.next(DayOfWeek.SUNDAY))
        app.click(sunday.dayOfMonth.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.settle()
        app.view("Day off on " + sunday.format(DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.US)))
        app.view("Other days with Marco")
        Unit
    }

    /** J7 from the start: the cart's "Next available time" opens the time step at the next available time. */
    @Test
    fun theCartsNextAvailableTimeOpensTheTimeStepAtIt() = RunningApp().use { app ->
        app.useTheFragmentFlow()
        app.click("Book") // Squire SoHo's
        app.view("Choose barber")
        app.click("Marco Rossi")
        app.click("Haircut")
        app.click("Next available time")
        app.waitFor("I'm done")
        // The time step opened at the next available time and picked it: the cart shows it at the shop's time.
        val log = app.backend.log()
        assertTrue(log.toString(), log.any { it.startsWith("GET /v1/shop/shop-soho/barber/barber-marco/next-available-time/45/") && it.endsWith("-> 200") })
        assertTrue(app.texts().toString(), app.texts().any { Regex(".+ at \\d{1,2}:\\d\\d [AP]M").matches(it) })
        app.view("I'm done")
        Unit
    }
}
