package com.privovik.squire.ribs.utility.permissions_request

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.test.platform.app.InstrumentationRegistry
import com.privovik.SquireMOTW.R
import com.privovik.common.network.TestClient
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.network.apis.CustomerApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp

/**
 * From the start: the profile's photo asks for the photos permission. The card explains why; "Allow" makes the
 * system request; refused, the card offers settings and opens the app's settings page; granted there, the card closes
 * on the return and the photo chooser opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class PermissionsRequestTest {

    @Test
    fun profilePhotoAsksForThePhotosPermission() = RunningApp().use { app ->
        val client = TestClient()
        client.signIn(app.backend, "alex@example.com")
        app.signIn(client.tokens.token, client.retrofit.create(CustomerApi::class.java).getCustomer(null).blockingGet())
        app.click(R.id.viewProfile)

        app.click(R.id.changeAvatar)
        app.view("Allow access to your photos to choose a profile picture.")
        app.click("Allow")
        val asked = shadowOf(app.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), asked.requestedPermissions.toList())

        app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        app.settle()
        app.view("Photo access is off. Turn it on in settings to choose a profile picture.")
        app.click("Open settings")
        val settings = shadowOf(app.activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.activity.packageName}", settings.dataString)

        // Granted in the settings; back in the app the card closes and the photo chooser opens.
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(app.activity); callActivityOnStop(app.activity)
            callActivityOnRestart(app.activity); callActivityOnStart(app.activity); callActivityOnResume(app.activity)
        }
        app.settle()
        Thread.sleep(300) // the profile asks for the chooser 300 ms after the grant
        app.settle()
        app.view("Choose a photo")
        assertTrue(app.texts().toString(), "Open settings" !in app.texts())
    }
}
