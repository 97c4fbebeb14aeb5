package com.privovik.squire.screens.booking_flow_v3.cart

import android.os.Looper
import app.tip.CustomTipView
import com.privovik.SquireMOTW.R
import com.privovik.squire.android.app.SquireApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import start.RunningApp

/**
 * From the start: a guest books two services with Marco in the fragment flow (flag 4). The cart lists the second
 * service once, prices the default tip it shows into its total, and its "Custom" tip opens an amount field whose
 * confirmed amount re-prices the cart. The cart's X cancels the booking and closes the flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class CartTipJobTest {

    @Test
    fun theCartPricesItsDefaultTipAndACustomTip() = RunningApp().use { app ->
        app.useTheFragmentFlow()
        app.click("Book") // Squire SoHo's
        app.view("Choose barber")
        app.click("Marco Rossi")
        app.click("Haircut")
        app.click("Beard trim")
        app.click("Choose a time")
        app.pickAFreeTime()
        app.waitFor("I'm done")

        // $70 of services, $7.21 of taxes and fees and the default 15% tip, $10.50: $87.71.
        assertEquals(app.texts().toString(), 1, app.texts().count { it == "+ Beard trim" })
        app.view("$10.50")
        app.view("$87.71")

        // "Custom" opens the amount field; the amount confirmed there re-prices the cart.
        app.click("Custom")
        val custom = app.shown().filterIsInstance<CustomTipView>().single()
        assertTrue(custom.binding.input.isShown)
        custom.binding.input.setText("12")
        app.settle()
        custom.binding.confirm.performClick()
        app.waitFor("$89.21")
        assertTrue(app.backend.log().toString(), app.backend.log().count { Regex("POST /v2/shop/shop-soho/cart/[^/]+ -> 200").matches(it) } >= 2)
        app.view("$12")

        // The cart's X cancels the booking (no promo code sheet): the flow closes for home.
        app.tap(app.shown().single { it.id == R.id.closeIcon })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        app.settle()
        assertTrue(app.texts().toString(), "Apply" !in app.texts() && "Sign up or sign in" in app.texts())
        Unit
    }
}
