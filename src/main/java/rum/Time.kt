/*
 * Captures wall-clock milliseconds and monotonic nanoseconds together, both read at construction
 * by default.
 */
package rum

internal data class Time(val timestamp: Long = System.currentTimeMillis(), val nanoTime: Long = System.nanoTime())
