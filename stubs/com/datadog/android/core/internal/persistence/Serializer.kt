// Stand-in for Datadog SDK 1.x (com.datadog.android.core.internal.persistence.Serializer): writes an event model as text; null drops it.
package com.datadog.android.core.internal.persistence

fun interface Serializer<T : Any> {
    fun serialize(model: T): String?
}
