package com.privovik.squire.data.analytics

import app.logging2.CrashlyticsTree
import com.datadog.android.Datadog
import com.privovik.squire.android.app.SquireApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp
import timber.log.Timber

/**
 * From the app's start: the start plants the Crashlytics tree (the app's logs reach Crashlytics), and a customer who
 * signs in is tied to the telemetry (Datadog's user info) through the AnalyticsService that AppModule binds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class AnalyticsWiringTest {

    @Test
    fun theStartReportsCrashesAndTheSignedInCustomerReachesTelemetry() = RunningApp().use { app ->
        assertTrue(Timber.forest().toString(), Timber.forest().any { it is CrashlyticsTree })
        Datadog.setUserInfo() // as a fresh process has it (the stand-in's user info outlives a test)
        val customer = app.signIn("alex@example.com")
        assertEquals(customer.id, Datadog.userInfo.id)
    }
}
