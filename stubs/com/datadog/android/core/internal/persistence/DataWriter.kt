// Stand-in for Datadog SDK 1.x (com.datadog.android.core.internal.persistence.DataWriter): where a feature writes its events.
package com.datadog.android.core.internal.persistence

interface DataWriter<T> {
    fun write(element: T)
    fun write(data: List<T>)
}
