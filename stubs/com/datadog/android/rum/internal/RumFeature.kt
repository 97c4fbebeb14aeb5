// Stand-in for Datadog SDK 1.x (com.datadog.android.rum.internal.RumFeature): the RUM feature and its plugins.
package com.datadog.android.rum.internal

import com.datadog.android.core.internal.SdkFeature

object RumFeature : SdkFeature()
