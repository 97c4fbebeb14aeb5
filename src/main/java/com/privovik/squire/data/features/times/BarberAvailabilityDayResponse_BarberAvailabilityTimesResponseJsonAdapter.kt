package com.privovik.squire.data.features.times

import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BarberAvailabilityDayResponse_BarberAvailabilityTimesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse>() {
    val options: JsonReader.a_2 = JsonReader.a_2.a("morning", "afternoon", "evening")

    /**
     * One adapter serves all three keys because they share the element type. The "morning"
     * argument only labels it.
     */
    val listAdapter: JsonAdapter<List<BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse>> =
        moshi.d(
            Types.newParameterizedType(
                List::class.java,
                BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse::class.java
            ),
            emptySet(),
            "morning"
        )

    /**
     * All three lists are required. A null value throws inside the loop, and an absent key throws
     * when the result is built. An empty list is accepted.
     */
    override fun b(reader: JsonReader): BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse {
        reader.d()
        var morning: List<BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse>? = null
        var afternoon: List<BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse>? = null
        var evening: List<BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse>? = null
        while (reader.n()) {
            when (reader.G(options)) {
                0 -> morning = listAdapter.b(reader)
                    ?: throw Util.unexpectedNull("morning", "morning", reader)

                1 -> afternoon = listAdapter.b(reader)
                    ?: throw Util.unexpectedNull("afternoon", "afternoon", reader)

                2 -> evening = listAdapter.b(reader)
                    ?: throw Util.unexpectedNull("evening", "evening", reader)

                -1 -> {
                    // Unknown names give -1 and are dropped without failing the read.
                    reader.N()
                    reader.P()
                }
            }
        }
        reader.h()
        return BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse(
            morning = morning ?: throw Util.missingProperty("morning", "morning", reader),
            afternoon = afternoon ?: throw Util.missingProperty("afternoon", "afternoon", reader),
            evening = evening ?: throw Util.missingProperty("evening", "evening", reader)
        )
    }

    override fun e(writer: JsonWriter, value: BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse?) {
        // A null value is rejected here. Nullable values need the nullSafe wrapper named in the
        // message.
        val response = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.d()
        writer.o("morning")
        listAdapter.e(writer, response.morning)
        writer.o("afternoon")
        listAdapter.e(writer, response.afternoon)
        writer.o("evening")
        listAdapter.e(writer, response.evening)
        writer.i()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse)"
    }
}
