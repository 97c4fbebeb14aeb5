package com.privovik.squire.utils

import android.content.Context
import android.content.Intent
import javax.inject.Inject

/**
 * Starts the app over from its launcher screen in a fresh task, so every screen is built again (the
 * debug panel's "Restart app"). A switch of the backend environment restarts through exit: the app's
 * network clients, made once for the process, hold the old base URL.
 */
class AppRestarter @Inject constructor(private val context: Context) {

    fun restartApp() {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /** The debug panel's name for [restartApp]. */
    fun restart() = restartApp()

    /** Restarts as [restartApp] does and then ends this process, so that no in-memory state survives. */
    fun restartThroughExit() {
        restartApp()
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
