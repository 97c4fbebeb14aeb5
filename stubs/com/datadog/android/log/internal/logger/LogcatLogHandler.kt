// Stand-in for Datadog SDK 1.x (com.datadog.android.log.internal.logger.LogcatLogHandler): prints messages to logcat under the service name.
package com.datadog.android.log.internal.logger

import android.util.Log

class LogcatLogHandler(
    private val serviceName: String,
    private val useClassnameAsTag: Boolean,
) : LogHandler {
    override fun handleLog(level: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>, tags: Set<String>) {
        val tag = if (useClassnameAsTag) callerClassName() ?: serviceName else serviceName
        Log.println(level, tag, message + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
    }

    private fun callerClassName(): String? =
        Throwable().stackTrace.firstOrNull { !it.className.startsWith("com.datadog.android.log") }
            ?.className?.substringAfterLast('.')
}
