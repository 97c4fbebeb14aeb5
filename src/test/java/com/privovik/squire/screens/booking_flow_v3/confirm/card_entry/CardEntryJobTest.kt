package com.privovik.squire.screens.booking_flow_v3.confirm.card_entry

import com.privovik.squire.android.app.SquireApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp

/**
 * From the start: a guest at the fragment flow's confirmation enters a card whose number fails the Luhn check;
 * the card entry says the card details are not valid and keeps Confirm off until a valid number is entered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class CardEntryJobTest {

    @Test
    fun anInvalidCardNumberShowsTheInvalidCardMessage() = RunningApp().use { app ->
        app.useTheFragmentFlow()
        app.pickATimeWithMarco()
        app.toTheConfirmation()
        app.click("Credit / debit card")
        app.view("Card details")
        app.type("1234 1234 1234 1234", "4242424242424241")
        app.type("MM/YY", "12/30")
        app.type("CVC", "123")

        app.view("The card details are not valid.")
        assertFalse(app.view("Confirm").isEnabled)

        app.type("1234 1234 1234 1234", "4242424242424242")
        assertTrue(app.texts().toString(), "The card details are not valid." !in app.texts())
        assertTrue(app.view("Confirm").isEnabled)
    }
}
