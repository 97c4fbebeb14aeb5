// Stand-in for Datadog SDK 1.x (com.datadog.android.plugin.DatadogRumContext): the RUM ids plugins see.
package com.datadog.android.plugin

data class DatadogRumContext(
    val applicationId: String?,
    val sessionId: String?,
    val viewId: String?,
)
