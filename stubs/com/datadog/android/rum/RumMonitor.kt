// Stand-in for Datadog SDK 1.x (com.datadog.android.rum.RumMonitor), plain: receives RUM events; the stand-in's monitors send nothing.
package com.datadog.android.rum

interface RumMonitor {
    fun addError(message: String, source: RumErrorSource, throwable: Throwable?, attributes: Map<String, Any?>) {}
}
