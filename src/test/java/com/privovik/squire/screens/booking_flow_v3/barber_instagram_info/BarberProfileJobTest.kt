package com.privovik.squire.screens.booking_flow_v3.barber_instagram_info

import com.privovik.squire.android.app.SquireApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireMOTW.R
import com.privovik.squire.screens.booking_flow_v3.choose_service.OneServiceBarberJobTest
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import android.content.Intent

/** In the v3 flow a barber of the list opens the profile sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class BarberProfileJobTest {

    /**
     * From the start: on the barber list of Squire Williamsburg, Lena Novak (who has Instagram photos) shows the info
     * button; it opens her profile sheet with her photos, whose "See more on Instagram" opens her Instagram profile.
     */
    @Test
    fun theInfoButtonOfTheBarberListOpensTheProfileSheet() = RunningApp().use { app ->
        app.useTheFragmentFlow()
        OneServiceBarberJobTest.clickBookAt(app, "Squire Williamsburg")
        app.view("Choose barber")
        var cell: View = app.view("Lena Novak")
        while (cell.findViewById<View>(R.id.barberInfo) == null) cell = cell.parent as View
        val info = cell.findViewById<View>(R.id.barberInfo)
        assertTrue(info.isShown)
        app.tap(info)
        val sheet = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
        assertTrue(views(sheet).any { it is TextView && it.text.toString() == "Lena Novak" })
        assertEquals(2, views(sheet).filterIsInstance<RecyclerView>().single().adapter!!.itemCount)
        // Its "See more on Instagram" opens her Instagram profile.
        app.tap(views(sheet).first { it is TextView && it.text.toString() == "See more on Instagram" })
        val intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://instagram.com/_u/lenafades", intent.dataString)
    }
}
