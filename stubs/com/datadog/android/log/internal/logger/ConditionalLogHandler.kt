// Stand-in for Datadog SDK 1.x (com.datadog.android.log.internal.logger.ConditionalLogHandler): passes on the messages that its condition lets through.
package com.datadog.android.log.internal.logger

class ConditionalLogHandler(
    private val delegateHandler: LogHandler,
    private val condition: (Int, Throwable?) -> Boolean,
) : LogHandler {
    override fun handleLog(level: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>, tags: Set<String>) {
        if (condition(level, throwable)) delegateHandler.handleLog(level, message, throwable, attributes, tags)
    }
}
