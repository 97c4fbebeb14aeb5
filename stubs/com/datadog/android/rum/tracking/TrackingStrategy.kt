// Stand-in for Datadog SDK 1.x (com.datadog.android.rum.tracking.TrackingStrategy): something tracked while registered on a context.
package com.datadog.android.rum.tracking

import android.content.Context

interface TrackingStrategy {
    fun register(context: Context)
    fun unregister(context: Context?)
}
