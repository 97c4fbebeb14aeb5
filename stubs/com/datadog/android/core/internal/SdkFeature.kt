// Stand-in for Datadog SDK 1.x (com.datadog.android.core.internal.SdkFeature), plain: a feature and the plugins told of context changes.
package com.datadog.android.core.internal

import com.datadog.android.plugin.DatadogPlugin
import java.util.concurrent.CopyOnWriteArrayList

abstract class SdkFeature {
    val plugins: MutableList<DatadogPlugin> = CopyOnWriteArrayList()
}
