// Stand-in for Datadog SDK 1.x (com.datadog.android.core.internal.CoreFeature), plain: the application context the SDK works with.
package com.datadog.android.core.internal

import android.content.Context
import java.lang.ref.WeakReference

object CoreFeature {
    @JvmStatic
    var contextRef: WeakReference<Context?> = WeakReference(null)
}
