// Stand-in for Datadog SDK 1.x (com.datadog.android.log.Logger), plain: logs with tags and attributes to a handler of the project's logging.handlers family (logcat when enabled); Datadog intake is not reached.
package com.datadog.android.log

import android.util.Log
import com.datadog.android.log.internal.logger.LogcatLogHandler
import logging.handlers.LogHandler
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

class Logger(private val handler: LogHandler) {

    private val tags = CopyOnWriteArraySet<String>()
    private val attributes = ConcurrentHashMap<String, Any?>()

    @JvmOverloads
    fun v(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.VERBOSE, message, throwable, attributes)

    @JvmOverloads
    fun d(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.DEBUG, message, throwable, attributes)

    @JvmOverloads
    fun i(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.INFO, message, throwable, attributes)

    @JvmOverloads
    fun w(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.WARN, message, throwable, attributes)

    @JvmOverloads
    fun e(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.ERROR, message, throwable, attributes)

    @JvmOverloads
    fun log(priority: Int, message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        val all = HashMap<String, Any?>(this.attributes).apply { putAll(attributes) }
        handler.handle(priority, message, throwable, all, tags.toSet(), System.currentTimeMillis())
    }

    fun addTag(tag: String) {
        tags.add(tag)
    }

    fun addAttribute(key: String, value: Any?) {
        attributes[key] = value
    }

    class Builder {
        private var serviceName = "android"
        private var loggerName = "android"
        private var logcatLogsEnabled = false
        private var datadogLogsEnabled = true
        private var networkInfoEnabled = false
        private var bundleWithTraceEnabled = true
        private var bundleWithRumEnabled = true

        fun setServiceName(serviceName: String) = apply { this.serviceName = serviceName }
        fun setLoggerName(name: String) = apply { loggerName = name }
        fun setLogcatLogsEnabled(enabled: Boolean) = apply { logcatLogsEnabled = enabled }
        fun setDatadogLogsEnabled(enabled: Boolean) = apply { datadogLogsEnabled = enabled }
        fun setNetworkInfoEnabled(enabled: Boolean) = apply { networkInfoEnabled = enabled }
        fun setBundleWithTraceEnabled(enabled: Boolean) = apply { bundleWithTraceEnabled = enabled }
        fun setBundleWithRumEnabled(enabled: Boolean) = apply { bundleWithRumEnabled = enabled }

        /**
         * Only logcatLogsEnabled and serviceName are used here; loggerName, datadogLogsEnabled,
         * networkInfoEnabled and the bundle settings are ignored, unlike the SDK, where each
         * changes what a log carries or where it goes.
         */
        fun build(): Logger = Logger(
            if (logcatLogsEnabled) LogcatLogHandler(serviceName, true) else LogHandler { _, _, _, _, _, _ -> },
        )
    }
}
