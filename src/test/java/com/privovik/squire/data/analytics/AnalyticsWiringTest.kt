package com.privovik.squire.data.analytics

import com.datadog.android.Datadog
import com.privovik.common.analytics.implementations.FirebaseAnalytics
import com.privovik.common.analytics.implementations.FullstoryAnalytics
import com.privovik.common.analytics.implementations.LogcatAnalytics
import com.privovik.common.analytics.implementations.SegmentAnalytics
import com.privovik.common.data.environment.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J47: the AnalyticsService that AppModule binds (AnalyticsServiceProvider over AnalyticsAggregatorServiceProvider)
 * ties the signed-in customer to the telemetry (Datadog's user info) in every environment, and forgets them on reset.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsWiringTest {

    @Test
    fun identifiedCustomerReachesTelemetryAndResetForgetsThem() {
        val aggregator = AnalyticsAggregatorServiceProvider(Environment.Staging("http://127.0.0.1/"),
            SegmentAnalytics(RuntimeEnvironment.getApplication(), "SegmentKey"), FirebaseAnalytics(), LogcatAnalytics(),
            FullstoryAnalytics()).get()
        val analytics = AnalyticsServiceProvider(aggregator).get()

        analytics.identify("cust-alex")
        assertEquals("cust-alex", Datadog.userInfo.id)

        analytics.reset()
        assertNull(Datadog.userInfo.id)
    }
}
