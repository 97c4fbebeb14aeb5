// Stand-in for Datadog SDK 1.x (com.datadog.android.tracing.internal.TracesFeature): the traces feature and its plugins.
package com.datadog.android.tracing.internal

import com.datadog.android.core.internal.SdkFeature

object TracesFeature : SdkFeature()
