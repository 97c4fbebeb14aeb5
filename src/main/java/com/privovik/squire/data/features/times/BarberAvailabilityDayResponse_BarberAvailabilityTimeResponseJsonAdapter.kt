/*
 * Converts one availability time slot between JSON and
 * BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse. fromJson walks the object key by
 * key and dispatches on the index that selectName finds in options. It holds each value in a local
 * and builds the response only after endObject, where the required keys are checked. toJson writes
 * the three keys back in a fixed order through the same per-field adapters.
 */
package com.privovik.squire.data.features.times

import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BarberAvailabilityDayResponse_BarberAvailabilityTimeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse>() {
    /**
     * Order matters: selectName returns the position in this list, so indices 0, 1 and 2 in
     * fromJson mean "time", "available" and "hasOtherOptions".
     */
    val options: JsonReader.Options = JsonReader.Options.of("time", "available", "hasOtherOptions")

    val timeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "time")

    val availableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "available")

    /**
     * Boxed type, so a JSON null or a missing "hasOtherOptions" key can stay null.
     */
    val hasAlternativesAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasAlternatives")

    override fun fromJson(reader: JsonReader): BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse {
        reader.beginObject()
        var time: ZonedDateTime? = null
        var available: Boolean? = null
        var hasAlternatives: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull here, while an absent key is caught only
                // after the loop by missingProperty.
                0 -> time = timeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("time", "time", reader)

                1 -> {
                    available = availableAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("available", "available", reader)
                }

                // Optional: {"time": ..., "available": true} with no "hasOtherOptions" yields
                // hasAlternatives = null.
                2 -> hasAlternatives = hasAlternativesAdapter.fromJson(reader)

                -1 -> {
                    // An unknown key returns -1 without consuming the name, so both the name and
                    // its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse(
            time = time ?: throw Util.missingProperty("time", "time", reader),
            available = available ?: throw Util.missingProperty("available", "available", reader),
            hasAlternatives = hasAlternatives
        )
    }

    override fun toJson(writer: JsonWriter, value: BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse?) {
        val response = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("time")
        timeAdapter.toJson(writer, response.time)
        writer.name("available")
        availableAdapter.toJson(writer, response.available)
        writer.name("hasOtherOptions")
        hasAlternativesAdapter.toJson(writer, response.hasAlternatives)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse)"
    }
}
