/*
 * Converts DateTimeAlternativesResponse to and from JSON, mapping the "dates" key to dates and the
 * "barbers" key to smallBarbers. fromJson stores each value in a local as keys arrive and builds
 * the response after the object closes, so key order in the input does not matter. toJson writes
 * both keys in a fixed order. Barber entries are decoded by the list adapter, which passes each
 * element to the adapter Moshi supplies for SmallBarberResponse.
 */
package com.privovik.squire.data.features.times

import com.squareup.moshi.internal.Util
import java.time.LocalDate
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DateTimeAlternativesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DateTimeAlternativesResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("dates", "barbers")

    val datesAdapter: JsonAdapter<List<LocalDate>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LocalDate::class.java),
        emptySet(), "dates"
    )

    val barbersAdapter: JsonAdapter<List<DateTimeAlternativesResponse.SmallBarberResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DateTimeAlternativesResponse.SmallBarberResponse::class.java
            ), emptySet(), "smallBarbers"
        )

    override fun fromJson(reader: JsonReader): DateTimeAlternativesResponse {
        reader.beginObject()
        var dates: List<LocalDate>? = null
        var smallBarbers: List<DateTimeAlternativesResponse.SmallBarberResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "dates" must be present and non-null; an empty array is accepted.
                0 -> dates = datesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dates", "dates", reader)

                // There is no null check here: "barbers": null and a missing "barbers" key both
                // leave smallBarbers null.
                1 -> smallBarbers = barbersAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value leaves the reader on the next key when
                    // the server sends extra fields.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DateTimeAlternativesResponse(
            dates = dates ?: throw Util.missingProperty("dates", "dates", reader),
            smallBarbers = smallBarbers
        )
    }

    override fun toJson(writer: JsonWriter, value: DateTimeAlternativesResponse?) {
        val response = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("dates")
        datesAdapter.toJson(writer, response.dates)
        writer.name("barbers")
        barbersAdapter.toJson(writer, response.smallBarbers)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DateTimeAlternativesResponse)"
    }
}
