// Stand-in for Datadog SDK 1.x (com.datadog.android.log.internal.LogsFeature): the logs feature and its plugins.
package com.datadog.android.log.internal

import com.datadog.android.core.internal.SdkFeature

object LogsFeature : SdkFeature()
