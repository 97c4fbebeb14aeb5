package com.privovik.squire.screens.booking_flow_v3.choose_service

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.privovik.squire.android.app.SquireApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp

/**
 * From the start, with a barber who offers one service (Sam Ortiz at Squire Williamsburg): a tap on it chooses it,
 * and the cart offers the choice of a time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class OneServiceBarberJobTest {

    @Test
    fun theOneServiceOfABarberIsChosen() = RunningApp().use { app ->
        app.useTheFragmentFlow()
        clickBookAt(app, "Squire Williamsburg")
        app.view("Choose barber")
        app.click("Sam Ortiz")
        app.click("Straight razor shave")
        println("One service: ${app.texts()}")
        app.view("Choose a time")
        Unit
    }

    companion object {
        /** Clicks the "Book" of [shop]'s card on home. */
        fun clickBookAt(app: RunningApp, shop: String) {
            var card: View = app.view(shop)
            fun books(v: View): List<TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { books(v.getChildAt(it)) }
                else listOfNotNull((v as? TextView)?.takeIf { it.text.toString() == "Book" })
            while (books(card).isEmpty()) card = card.parent as View
            var target: View = books(card).first()
            while (!target.isClickable && target.parent is View) target = target.parent as View
            target.performClick()
            app.settle()
        }
    }
}
