package com.privovik.squire.ribs.home_screen.main.locations

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.privovik.SquireMOTW.R
import com.privovik.squire.android.app.SquireApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import start.RunningApp

/**
 * From the start: home's "Nearby" needs the location permission. The card explains why; "Allow" makes the system
 * request; refused, the card offers settings and opens the app's settings page; granted there, home lists its shops
 * nearest first (the device is in Williamsburg).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class NearbyPermissionTest {

    /** The device reports a fix in Williamsburg (to the location request the app has made) and the app settles. */
    private fun inWilliamsburg(app: RunningApp) {
        shadowOf(app.activity.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 40.7081; longitude = -73.9571; time = System.currentTimeMillis() })
        app.settle()
    }

    @Test
    fun nearbyOnHomeAsksForTheLocationPermission() = RunningApp().use { app ->
        app.waitFor("Squire SoHo")
        app.click(R.id.locations_nearby)
        app.view("Allow location access to see the barbershops near you.")
        allowAndRefuse(app)
        app.view("Location access is off. Turn it on in settings to see the barbershops near you.")
        // Granted in the settings; back in the app home asks for the device's place and orders its shops by distance.
        grantInTheSettings(app)
        val end = System.currentTimeMillis() + 10_000
        while (app.backend.log().none { "GET /v1/home?brandId=brand-squire&lat=40.7081" in it } && System.currentTimeMillis() < end) inWilliamsburg(app)
        // The nearby shops come after the feature's two-second loading delay.
        while (app.texts().first { it.startsWith("Squire ") } != "Squire Williamsburg" && System.currentTimeMillis() < end + 5_000) app.settle()
        val shops = app.texts().filter { it.startsWith("Squire ") }
        assertEquals(app.backend.log().toString(), listOf("Squire Williamsburg", "Squire SoHo"), shops.take(2))
        assertTrue(app.texts().toString(), "Open settings" !in app.texts())
    }

    /**
     * In the fragment flow (flag 4): the choose-location step's "Nearby" without the permission opens the permission
     * sheet; "Allow" asks, and a refusal closes it; "Nearby" again offers the settings (asked before, refused); granted
     * there, the sheet closes and the step lists its shops nearest first.
     */
    @Test
    fun nearbyInTheFragmentFlowAsksForTheLocationPermission() = RunningApp().use { app ->
        app.useTheFragmentFlow()
        app.click(R.id.menuAppointments)
        app.click("Book an appointment")
        app.waitFor("Get directions")
        stepsNearby(app)
        app.view("Allow location access to see the barbershops near you.")
        allowAndRefuse(app)
        assertTrue(app.texts().toString(), "Allow" !in app.texts())

        stepsNearby(app)
        app.view("Location access is off. Turn it on in settings to see the barbershops near you.")
        grantInTheSettings(app)
        val end = System.currentTimeMillis() + 10_000
        while (app.backend.log().none { "lat=40.7081" in it } && System.currentTimeMillis() < end) inWilliamsburg(app)
        app.settle()
        println("Fragment flow, granted: ${app.texts()} ${app.backend.log().filter { "home" in it }}")
        val step = app.texts().let { it.subList(it.indexOf("Choose location"), it.size) }
        assertTrue(step.toString(), step.indexOf("Williamsburg") in 0 until step.indexOf("SoHo"))
        assertTrue(step.toString(), "Open settings" !in step)
    }

    /** "Allow" makes the system ask for the location; the user refuses. */
    private fun allowAndRefuse(app: RunningApp) {
        app.click("Allow")
        val asked = shadowOf(app.activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.toList().toString(), Manifest.permission.ACCESS_FINE_LOCATION in asked.requestedPermissions)
        app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        app.settle()
    }

    /** "Open settings" opens the app's settings page, where the user grants the location; then the app comes back. */
    private fun grantInTheSettings(app: RunningApp) {
        app.click("Open settings")
        val settings = shadowOf(app.activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(app.activity); callActivityOnStop(app.activity)
            callActivityOnRestart(app.activity); callActivityOnStart(app.activity); callActivityOnResume(app.activity)
        }
        // The system's resume goes on to onPostResume, which resumes the fragments: their navigators attach again.
        ReflectionHelpers.callInstanceMethod<Unit>(app.activity, "onPostResume")
    }

    /** Clicks the choose-location step's "Nearby" (home's own is under the step). */
    private fun stepsNearby(app: RunningApp) {
        var nearby: View = app.shown().filterIsInstance<TextView>().last { it.text.toString() == "Nearby" }
        while (!nearby.isClickable) nearby = nearby.parent as View
        nearby.performClick()
        app.settle()
        println("Fragment flow, Nearby: ${app.texts()}")
    }
}
