/*
 * Converts ConsentUpdateRequest to and from a JSON object whose single key, promotional, holds the
 * nested email and phone flags. The nested object goes through the adapter Moshi supplies for
 * Promotional. fromJson requires promotional to be present and non-null.
 */
package com.privovik.squire.data.features.consent.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentUpdateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsentUpdateRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("promotional")

    private val promotionalAdapter: JsonAdapter<ConsentUpdateRequest.Promotional> =
        moshi.adapter(ConsentUpdateRequest.Promotional::class.java, emptySet(),
        "promotional")

    override fun fromJson(reader: JsonReader): ConsentUpdateRequest {
        var promotional: ConsentUpdateRequest.Promotional? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for promotional throws at once, because the field is not
                // nullable.
                0 -> promotional = promotionalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("promotional", "promotional", reader)
                -1 -> {
                    // Other keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, promotional is still null here, so missingProperty is thrown
        // instead.
        return ConsentUpdateRequest(
            promotional = promotional ?: throw Util.missingProperty("promotional", "promotional",
            reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConsentUpdateRequest?) {
        // Null is refused rather than written, so callers that may hold null need the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promotional")
        promotionalAdapter.toJson(writer, value.promotional)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ConsentUpdateRequest").append(')') }
}
