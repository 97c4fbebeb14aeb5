/*
 * Forwards Timber messages to Firebase Crashlytics as tag-prefixed breadcrumb logs, and also
 * records error and assert messages as non-fatal exceptions. Verbose messages and the
 * UncaughtExceptionHandle tag are dropped.
 */
package app.logging2

import android.util.Log
import com.privovik.common.logging.TimberException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

    /**
     * getInstance can throw. The error then goes to Timber.a.c and crashlytics stays null, which
     * turns every call below into a no-op.
     */
    private val crashlytics = try {
        FirebaseCrashlytics.getInstance()
    } catch (e: Throwable) {
        Timber.e(e)
        null
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || (tag != null && tag == "UncaughtExceptionHandle")) {
            return
        }

        val prefix = ("${tag ?: "Tag"}: ")
        crashlytics?.log("$prefix${message}")

        // Errors without a throwable are wrapped in a TimberException carrying the prefixed
        // message. Lower priorities with a throwable only log its stack trace.
        if (t == null && (priority == Log.ERROR || priority == Log.ASSERT)) {
            crashlytics?.recordException(TimberException("$prefix$message"))
        } else if (t != null && (priority == Log.ERROR || priority == Log.ASSERT)) {
            crashlytics?.recordException(t)
        } else if (t != null) {
            crashlytics?.log(t.stackTraceToString())
        }
    }
}
