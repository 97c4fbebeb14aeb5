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
}
