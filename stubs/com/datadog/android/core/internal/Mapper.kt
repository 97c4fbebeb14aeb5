// Stand-in for Datadog SDK 1.x (com.datadog.android.core.internal.Mapper): turns one event model into another.
package com.datadog.android.core.internal

fun interface Mapper<I, O> {
    fun map(model: I): O
}
