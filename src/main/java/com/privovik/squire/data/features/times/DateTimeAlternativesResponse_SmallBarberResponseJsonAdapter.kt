/*
 * Converts DateTimeAlternativesResponse.SmallBarberResponse, an object holding a single id, to and
 * from JSON. fromJson reads only the "id" key and ignores any others, and toJson writes an object
 * containing just "id".
 */
package com.privovik.squire.data.features.times

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DateTimeAlternativesResponse_SmallBarberResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DateTimeAlternativesResponse.SmallBarberResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("id")

    val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun fromJson(reader: JsonReader): DateTimeAlternativesResponse.SmallBarberResponse {
        reader.beginObject()
        var id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id throws unexpectedNull; if "id" appears twice, the later value wins
                // because the local is overwritten.
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws missingProperty when the object had no "id" key, for example {} or {"name": "x"}.
        return DateTimeAlternativesResponse.SmallBarberResponse(id = id ?: throw Util.missingProperty("id", "id", reader))
    }

    override fun toJson(writer: JsonWriter, value: DateTimeAlternativesResponse.SmallBarberResponse?) {
        // A null input throws instead of writing JSON null; callers that need nulls must wrap this
        // adapter with nullSafe().
        val response = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, response.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DateTimeAlternativesResponse.SmallBarberResponse)"
    }
}
