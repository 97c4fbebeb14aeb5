// Stand-in for Datadog SDK 1.x (com.datadog.android.log.internal.logger.LogcatLogHandler): prints messages to logcat under the service name; a handler of the project's logging.handlers family.
package com.datadog.android.log.internal.logger

import android.util.Log
import logging.handlers.LogHandler

class LogcatLogHandler(
    private val serviceName: String,
    private val useClassnameAsTag: Boolean,
) : LogHandler {
    override fun handle(level: Int, message: String?, throwable: Throwable?, data: Map<String, *>?, tags: Set<String>, timestamp: Long?) {
        val tag = if (useClassnameAsTag) callerClassName() ?: serviceName else serviceName
        Log.println(level, tag, (message ?: "") + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
    }

    private fun callerClassName(): String? =
        Throwable().stackTrace.firstOrNull { !it.className.startsWith("com.datadog.android.log") }
            ?.className?.substringAfterLast('.')
}
