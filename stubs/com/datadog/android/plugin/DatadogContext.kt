// Stand-in for Datadog SDK 1.x (com.datadog.android.plugin.DatadogContext): what plugins are told of a context change.
package com.datadog.android.plugin

data class DatadogContext(val rum: DatadogRumContext?)
