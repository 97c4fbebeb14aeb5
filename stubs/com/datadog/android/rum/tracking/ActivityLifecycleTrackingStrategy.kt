// Stand-in for Datadog SDK 1.x (com.datadog.android.rum.tracking.ActivityLifecycleTrackingStrategy): follows the application's activities while registered.
package com.datadog.android.rum.tracking

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

abstract class ActivityLifecycleTrackingStrategy : Application.ActivityLifecycleCallbacks, TrackingStrategy {

    /**
     * Registers via the application context, so an Activity works too; Datadog's class registers
     * only when handed the Application.
     */
    override fun register(context: Context) {
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(this)
    }

    override fun unregister(context: Context?) {
        (context?.applicationContext as? Application)?.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
