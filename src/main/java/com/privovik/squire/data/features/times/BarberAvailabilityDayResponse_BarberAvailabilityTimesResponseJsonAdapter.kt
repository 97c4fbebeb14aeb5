/*
 * Converts a day's availability, split into morning, afternoon and evening lists of time slots,
 * between JSON and BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse. Each slot inside
 * a list is decoded by the list adapter, which hands every element to the adapter Moshi supplies
 * for BarberAvailabilityTimeResponse. fromJson collects the three lists into locals while looping
 * over keys, so key order in the input does not matter. It builds the response only after the
 * object closes. toJson writes the lists back in the same fixed order.
 */
package com.privovik.squire.data.features.times

import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BarberAvailabilityDayResponse_BarberAvailabilityTimesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("morning", "afternoon", "evening")

    /**
     * One adapter serves all three keys because they share the element type; "morning" is just the
     * field name given when the adapter is created.
     */
    val listAdapter: JsonAdapter<List<BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse::class.java
            ),
            emptySet(),
            "morning"
        )

    override fun fromJson(reader: JsonReader): BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse {
        reader.beginObject()
        var morning: List<BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse>? = null
        var afternoon: List<BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse>? = null
        var evening: List<BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // All three periods are required and non-null, but an empty array is accepted as
                // an empty list, so a period with no slots must be sent as [] rather than null or
                // left out.
                0 -> morning = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("morning", "morning", reader)

                1 -> afternoon = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("afternoon", "afternoon", reader)

                2 -> evening = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("evening", "evening", reader)

                -1 -> {
                    // Unrecognized keys are skipped, name and value both, so extra fields from the
                    // server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty here; for example, an object with only "morning"
        // and "afternoon" fails on "evening".
        return BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse(
            morning = morning ?: throw Util.missingProperty("morning", "morning", reader),
            afternoon = afternoon ?: throw Util.missingProperty("afternoon", "afternoon", reader),
            evening = evening ?: throw Util.missingProperty("evening", "evening", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse?) {
        val response = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("morning")
        listAdapter.toJson(writer, response.morning)
        writer.name("afternoon")
        listAdapter.toJson(writer, response.afternoon)
        writer.name("evening")
        listAdapter.toJson(writer, response.evening)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse)"
    }
}
