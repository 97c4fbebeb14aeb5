// Stand-in for Datadog SDK 1.x (com.datadog.android.rum.GlobalRum): holds the registered RumMonitor, a no-op one until another is registered.
package com.datadog.android.rum

object GlobalRum {

    @JvmStatic
    @Volatile
    var monitor: RumMonitor = object : RumMonitor {}
        private set

    private var registered = false

    @JvmStatic
    fun get(): RumMonitor = monitor

    /** Registers [monitor] unless one is registered already; true when it was registered. */
    @JvmStatic
    @Synchronized
    fun registerIfAbsent(monitor: RumMonitor): Boolean {
        if (registered) return false
        this.monitor = monitor
        registered = true
        return true
    }
}
