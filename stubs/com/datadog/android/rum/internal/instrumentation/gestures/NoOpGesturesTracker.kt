// Stand-in for Datadog SDK 1.x (com.datadog.android.rum.internal.instrumentation.gestures.NoOpGesturesTracker): tracks nothing.
package com.datadog.android.rum.internal.instrumentation.gestures

import android.content.Context
import android.view.Window

class NoOpGesturesTracker : GesturesTracker {
    override fun startTracking(window: Window?, context: Context) {}
    override fun stopTracking(window: Window?, context: Context) {}
}
