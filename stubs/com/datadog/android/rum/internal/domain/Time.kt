// Stand-in for Datadog SDK 1.x (com.datadog.android.rum.internal.domain.Time): when an event happened, wall clock and monotonic.
package com.datadog.android.rum.internal.domain

data class Time @JvmOverloads constructor(
    val timestamp: Long = System.currentTimeMillis(),
    val nanoTime: Long = System.nanoTime(),
)
