// Stand-in for Datadog SDK 1.x (com.datadog.android.event.EventMapper): rewrites an event before it is written; null drops it.
package com.datadog.android.event

fun interface EventMapper<T : Any> {
    fun map(event: T): T?
}
