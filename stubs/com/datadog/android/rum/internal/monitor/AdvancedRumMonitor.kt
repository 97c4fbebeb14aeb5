// Stand-in for Datadog SDK 1.x (com.datadog.android.rum.internal.monitor.AdvancedRumMonitor): a RumMonitor that also hears of view tree changes.
package com.datadog.android.rum.internal.monitor

import com.datadog.android.rum.RumMonitor
import com.datadog.android.rum.internal.domain.Time

interface AdvancedRumMonitor : RumMonitor {
    fun viewTreeChanged(eventTime: Time)
}
