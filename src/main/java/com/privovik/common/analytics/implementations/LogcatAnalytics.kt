/*
 * Implements AnalyticsService by writing each call as one debug-level logcat line instead of
 * sending it; the line starts with what was called, then gives its arguments through their
 * toString.
 */
package com.privovik.common.analytics.implementations

import analytics.tracking.AnalyticsEvent
import analytics.tracking.AnalyticsService
import android.util.Log
import javax.inject.Inject

/**
 * Writes what would be tracked to logcat (tag "Analytics"), for builds that send nothing.
 */
class LogcatAnalytics @Inject constructor() : AnalyticsService {

    override fun reset() {
        Log.d(TAG, "reset")
    }

    override fun logEvent(name: String, params: Map<String, Any?>) {
        // A Map prints as {key=value}, so logEvent("login", mapOf("method" to "email")) logs:
        // event login {method=email}.
        Log.d(TAG, "event $name $params")
    }

    override fun setUserProperties(properties: Map<String, String>) {
        Log.d(TAG, "user properties $properties")
    }

    override fun setUserId(userId: String) {
        Log.d(TAG, "user $userId")
    }

    override fun logEvent(event: AnalyticsEvent, params: Map<String, Any?>) {
        Log.d(TAG, "event $event $params")
    }

    private companion object {
        const val TAG = "Analytics"
    }
}
