// Stand-in for Datadog SDK 1.x (com.datadog.android.rum.internal.tracking.UserActionTrackingStrategy): tracks user actions through a GesturesTracker.
package com.datadog.android.rum.internal.tracking

import com.datadog.android.rum.internal.instrumentation.gestures.GesturesTracker
import com.datadog.android.rum.tracking.TrackingStrategy

interface UserActionTrackingStrategy : TrackingStrategy {
    fun getGesturesTracker(): GesturesTracker
}
