/*
 * Converts a JSON object holding one "url" string into a ShopResponse.StaticMap and back, using
 * Moshi's reader and writer. Reading walks every key in the object, keeps the last "url" value it
 * sees, skips all other keys, and builds the result only once the object is closed. A null or
 * absent "url" throws instead of producing a result.
 */
package com.privovik.squire.data.features.shops

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShopResponse_StaticMapJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShopResponse.StaticMap>() {
    /**
     * selectName returns 0 for "url" and -1 for any other key, and the branches below rely on
     * that.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): ShopResponse.StaticMap {
        return reader.run {
            var url: String? = null
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    // A JSON null throws here at once, with the reader's path, so it is never
                    // confused with an absent key.
                    0 -> url = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("url", "url", this)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            ShopResponse.StaticMap(
                url = url ?: throw Util.missingProperty("url", "url", this),
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ShopResponse.StaticMap?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * The 47 only sizes the starting buffer, and the resulting text is
     * "GeneratedJsonAdapter(ShopResponse.StaticMap)".
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ShopResponse.StaticMap").append(')')
    }
}
