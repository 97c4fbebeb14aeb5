package com.privovik.common.data.payment.cards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/** Shared steps of the hand-written Moshi adapters. */
object JsonWriterHelper {

    /** Writes [value] with [adapter], then the name of the next property. */
    @JvmStatic
    fun <T> writeValueThenName(value: T?, adapter: JsonAdapter<T>, writer: JsonWriter, nextName: String) {
        adapter.toJson(writer, value)
        writer.name(nextName)
    }

    /** The same as [writeValueThenName], for a value that is never null. */
    @JvmStatic
    fun <T> writeNonNull(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, nextName: String) =
        writeValueThenName(value, adapter, writer, nextName)
}
