/*
 * Moshi JsonAdapter for KeyedErrorMessage that reads and writes a JSON object with the fields key
 * and message. fromJson matches each name against options, fills nullable locals and builds the
 * object at the end. It fails when message is null or absent. toJson writes both fields, including
 * a null key.
 */
package com.privovik.common.trymonad.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KeyedErrorMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KeyedErrorMessage>() {
    /**
     * Index order matters: selectName returns 0 for key and 1 for message, matching the branches
     * in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("key", "message")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "key")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("KeyedErrorMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): KeyedErrorMessage {
        var key: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for message fails here, and a missing message fails after
                // the loop.
                1 -> message = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value unread, so skipValue follows.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KeyedErrorMessage(
            key = key,
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeyedErrorMessage?) {
        if (value_ == null) {
            // Null input is rejected here; wrapping the adapter with nullSafe allows it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
