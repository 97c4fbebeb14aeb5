/*
 * Reads and writes ShopResponse.WaitingList as a JSON object with a string "id" and a boolean
 * "enabled". fromJson collects both fields into nullable locals in whatever key order arrives,
 * skips unknown keys, and checks that each field was seen only after endObject. If a key repeats,
 * its last value wins. Both fields are required: a JSON null throws inside the loop and an absent
 * key throws after it. toJson writes "id" and then "enabled".
 */
package com.privovik.squire.data.features.shops

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShopResponse_WaitingListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShopResponse.WaitingList>() {
    /**
     * selectName returns 0 for "id", 1 for "enabled" and -1 otherwise, so reordering these names
     * would swap the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "enabled")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    override fun fromJson(reader: JsonReader): ShopResponse.WaitingList {
        return reader.run {
            // The JSON key "id" is stored in this local and passed to the constructor as id.
            var waitingListId: String? = null
            var enabled: Boolean? = null
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> waitingListId = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("id", "id", this)

                    // Only a JSON true or false is accepted, so a string such as "true" makes the
                    // boolean adapter throw.
                    1 -> enabled = booleanAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("enabled", "enabled", this)

                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            ShopResponse.WaitingList(
                id = waitingListId ?: throw Util.missingProperty("id", "id", this),
                enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", this)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ShopResponse.WaitingList?) {
        // To write a null, callers need the nullSafe() wrapper, which emits JSON null before this
        // adapter is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ShopResponse.WaitingList").append(')')
    }
}
