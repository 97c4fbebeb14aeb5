package com.privovik.squire.ribs.booking_flow.booking.tools

import android.app.Activity
import android.content.Intent
import com.privovik.entities.Shop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationBookingHelperTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val helper = LocationBookingHelper(activity, UriParser())

    private fun select(shop: Shop): List<String> {
        val calls = mutableListOf<String>()
        helper.selectLocation(shop, { calls += "reset" }, { calls += "openBarberChooser" })
        return calls
    }

    /** A Squire shop is booked in the app, so picking it opens the barber chooser. */
    @Test
    fun shopInTheEcosystemOpensTheBarberChooser() {
        val calls = select(Shop(id = "shop-soho", squireEcosystem = true, website = "soho.example"))

        assertEquals(listOf("openBarberChooser"), calls)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** A shop outside the ecosystem is booked on its own site; one without a site is booked in the app. */
    @Test
    fun shopOutsideTheEcosystemOpensItsWebsiteAndResetsTheChoice() {
        val calls = select(Shop(id = "shop-austin", squireEcosystem = false, website = "cuts.example/book"))

        assertEquals(listOf("reset"), calls)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://cuts.example/book", started.dataString)

        assertEquals(listOf("openBarberChooser"), select(Shop(id = "shop-x", squireEcosystem = false, website = null)))
    }
}
