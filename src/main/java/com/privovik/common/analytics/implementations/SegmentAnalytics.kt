package com.privovik.common.analytics.implementations

import android.app.Application
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import analytics.tracking.AnalyticsEvent
import analytics.tracking.AnalyticsService
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Named

class SegmentAnalytics @Inject constructor(application: Application, @Named segmentKey: String): AnalyticsService
{

    // Built once, on the first read of segment. Lifecycle events and deep links are tracked, and the
    // SDK logs nothing. A second client with the same write key throws from the segment getter.
    private val segmentLazy = lazy {
        Analytics.Builder(application, segmentKey)
            .trackApplicationLifecycleEvents()
            .trackDeepLinks()
            .logLevel(Analytics.LogLevel.NONE)
            .build()
    }
    private val segment get() = segmentLazy.value

    // Clears the stored user id and traits.
    override fun reset() {
        segment.reset()
    }

    override fun logEvent(name: String, params: Map<String, Any?>) {
        // Event names are sent as given, with no snake-casing. Each call builds a new property
        // object from params.
        segment.track(name, Properties().also {
            it.putAll(params)
        }, null)
    }

    override fun setUserProperties(properties: Map<String, String>) {
        // Null id: only traits change here. setUserId below passes null traits instead.
        segment.identify(null, Traits().also {
            it.putAll(properties)
        }, null)
    }

    override fun setUserId(userId: String) {
        segment.identify(userId, null, null)
    }

    override fun logEvent(event: AnalyticsEvent, params: Map<String, Any?>) {
        segment.track(event.toString(), Properties().also {
            it.putAll(params)
        }, null)
    }
}
