package com.privovik.squire.ribs.booking_flow.location_search.mvu

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireMOTW.R
import com.privovik.squire.android.app.SquireApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp
import java.time.Duration

/**
 * From the start (flag 4 on): "Book an appointment" on the drawer's appointments list opens the fragment booking
 * flow at its choose-location step, whose Search opens the location search over the shops. A city typed there finds
 * the brand's shop in it; picking the result narrows the step to that shop, and the next search offers it among the
 * recent searches. Picking the shop moves the flow on to its barbers. A shop's "Get directions" opens the maps app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class LocationSearchTest {

    @Test
    fun searchingACityFromTheChooseLocationStepBooksAtItsShop() = RunningApp().use { app ->
        app.useTheFragmentFlow()
        app.click(R.id.menuAppointments)
        app.click("Book an appointment")
        app.waitFor("Get directions")
        // The step lists the brand's shops (no shop yet) and offers Search beside Nearby: the brand has more than four.
        val listed = app.texts().let { it.subList(it.indexOf("Choose location"), it.size) }
        assertEquals(listOf("Nearby", "Search", "SoHo"), listed.subList(1, 4))
        assertTrue(app.backend.log().toString(), "GET /v1/shops/home?search=brand-squire -> 200" in app.backend.log())

        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        shadowOf(app.activity.packageManager).apply {
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("google.navigation")
            })
        }
        app.click("Get directions") // SoHo's
        val directions = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions?.action)
        assertTrue(directions.dataString, directions.dataString!!.startsWith("google.navigation:q=120+Prince+St"))

        app.click("Search")
        app.activity.findViewById<EditText>(R.id.locationSearchInput).setText("Brooklyn")
        // The search runs once typing pauses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        app.settle()
        app.view("Results")
        assertEquals(listOf("Squire Williamsburg, Brooklyn"), searchList(app).map { it.second })
        searchList(app).single().first.performClick()
        app.settle()
        assertTrue(app.backend.log().toString(), "GET /v1/shops/home?search=brand-squire&shopId=shop-brooklyn -> 200" in app.backend.log())
        val step = app.texts().let { it.subList(it.indexOf("Choose location"), it.size) }
        assertTrue(step.toString(), "Williamsburg" in step && "SoHo" !in step)

        // Search again: the shop picked is the recent search.
        app.click("Squire Williamsburg, Brooklyn")
        app.view("Recent searches")
        assertEquals(listOf("Squire Williamsburg, Brooklyn"), searchList(app).map { it.second })
        searchList(app).single().first.performClick()
        app.settle()

        app.click("Williamsburg")
        app.waitFor("Lena Novak")
        app.view("Choose barber")
        Unit
    }

    /** The rows of the shown location search list, each with its title. */
    private fun searchList(app: RunningApp) = app.activity.findViewById<RecyclerView>(R.id.locationSearchList).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
            .map { it to it.findViewById<TextView>(R.id.locationSearchItemTitle).text.toString() }
    }
}
