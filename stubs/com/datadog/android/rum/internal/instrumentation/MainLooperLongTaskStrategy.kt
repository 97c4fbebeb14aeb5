// Stand-in for Datadog SDK 1.x (com.datadog.android.rum.internal.instrumentation.MainLooperLongTaskStrategy): times each main-looper message and logs those over the threshold.
package com.datadog.android.rum.internal.instrumentation

import android.content.Context
import android.os.Looper
import android.util.Log
import android.util.Printer
import com.datadog.android.rum.tracking.TrackingStrategy

class MainLooperLongTaskStrategy(val thresholdMs: Long) : Printer, TrackingStrategy {

    private var startNanos = 0L

    override fun register(context: Context) {
        Looper.getMainLooper().setMessageLogging(this)
    }

    override fun unregister(context: Context?) {
        Looper.getMainLooper().setMessageLogging(null)
    }

    override fun println(x: String) {
        val now = System.nanoTime()
        if (x.startsWith(">>>>> Dispatching")) {
            startNanos = now
        } else if (x.startsWith("<<<<< Finished") && startNanos != 0L) {
            val duration = now - startNanos
            // Long tasks only go to logcat here, while the SDK's strategy reports them to the RUM
            // monitor instead.
            if (duration > thresholdMs * 1_000_000) Log.w("Datadog", "Long task (${duration / 1_000_000} ms): $x")
            startNanos = 0L
        }
    }
}
