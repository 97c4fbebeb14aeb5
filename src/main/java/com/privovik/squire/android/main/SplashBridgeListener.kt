package com.privovik.squire.android.main

import androidx.core.splashscreen.SplashScreen

/**
 * Keeps the system splash on screen until the root RIB's view is in the activity. The kind
 * argument comes from the call site and does not change the condition.
 */
class SplashBridgeListener(
    private val activity: BaseActivity,
    @Suppress("unused") private val kind: Int
) : SplashScreen.KeepOnScreenCondition {

    override fun shouldKeepOnScreen(): Boolean = !activity.isRootAttached

}
