/*
 * Sends Timber messages to the FullStory log at a level mapped from the Android priority, then
 * logs any throwable's stack trace at error level. Debug, verbose and SKIP_LOG messages are
 * dropped.
 */
package app.logging2

import android.util.Log
import com.fullstory.FS
import timber.log.Timber

class FullStoryTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.DEBUG || priority == Log.VERBOSE || tag == "SKIP_LOG") {
            return
        }

        val prefix = ("${tag ?: ""} ")
        // Log.ASSERT falls to the else branch and is sent at DEBUG level.
        val l = when(priority) {
            Log.DEBUG -> FS.LogLevel.DEBUG
            Log.ERROR -> FS.LogLevel.ERROR
            Log.INFO -> FS.LogLevel.INFO
            Log.WARN -> FS.LogLevel.WARN
            Log.VERBOSE -> FS.LogLevel.LOG
            else -> FS.LogLevel.DEBUG
        }

        FS.log(l, "$prefix${message}")
        t?.let {
            FS.log(FS.LogLevel.ERROR, it.stackTraceToString())
        }
    }
}
