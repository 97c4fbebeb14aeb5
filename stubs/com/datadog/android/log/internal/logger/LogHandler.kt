// Stand-in for Datadog SDK 1.x (com.datadog.android.log.internal.logger.LogHandler): where a Logger's messages go.
package com.datadog.android.log.internal.logger

fun interface LogHandler {
    fun handleLog(level: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>, tags: Set<String>)
}
