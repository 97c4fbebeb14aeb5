// Stand-in for Datadog SDK 1.x (com.datadog.android.rum.internal.instrumentation.gestures.GesturesTracker): tracks taps and scrolls on a window.
package com.datadog.android.rum.internal.instrumentation.gestures

import android.content.Context
import android.view.Window

interface GesturesTracker {
    fun startTracking(window: Window?, context: Context)
    fun stopTracking(window: Window?, context: Context)
}
