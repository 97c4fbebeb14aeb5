// Stand-in for Datadog SDK 1.x (com.datadog.android.plugin.DatadogPlugin): told when the RUM context changes.
package com.datadog.android.plugin

interface DatadogPlugin {
    fun onContextChanged(context: DatadogContext)
}
