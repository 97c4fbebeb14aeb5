package com.privovik.squire.screens.booking_flow_v3.barber_instagram_info

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.error.text.ApiResult
import com.github.terrakok.cicerone.Router
import com.privovik.common.external.InstagramNavigator
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.features.barbers.BarbersRepository
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.data.BookingLorviDorInstagramInfoArgs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp
import toothpick.Toothpick

/** J6 (v3 flow): a barber of the list, as stored in Room by the choose-barber step, opens the profile sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class BarberProfileJobTest {

    @Test
    fun aStoredBarberShowsItsInstagramProfile() {
        RunningApp().use { app ->
            val scope = Toothpick.openScope("com.privovik.squire.android.main.MainActivity")
            val barbers = scope.getInstance(BarbersRepository::class.java)
            val marco = runBlocking {
                barbers.saveBarbers("shop-soho", (barbers.fetchBarbersResult("shop-soho") as ApiResult.Success).value)
                barbers.loadBarbers("shop-soho")!!.first { it.id == "barber-marco" }
            }
            val sheet = BookingLorviDorInstagramInfoViewModel(SavedStateHandle(),
                BookingLorviDorInstagramInfo.Deps(BookingLorviDorInstagramInfoArgs(marco), Router(), scope.getInstance(InstagramNavigator::class.java)))
            sheet.state.observeForever { }
            sheet.render() // as its fragment does once its view is up
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("marcocuts", sheet.state.value?.nickName)

        }
    }
}
