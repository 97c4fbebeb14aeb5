// Stand-in for Datadog SDK 1.x (com.datadog.android.error.internal.CrashReportsFeature): the crash reports feature and its plugins.
package com.datadog.android.error.internal

import com.datadog.android.core.internal.SdkFeature

object CrashReportsFeature : SdkFeature()
