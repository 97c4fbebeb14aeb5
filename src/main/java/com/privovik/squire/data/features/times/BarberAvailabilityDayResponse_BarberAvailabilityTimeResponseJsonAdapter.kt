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
     * Index order here is the branch number in the read loop; the JSON key "hasOtherOptions" is
     * stored in hasAlternatives.
     */
    val options: JsonReader.a_2 = JsonReader.a_2.a("time", "available", "hasOtherOptions")

    val timeAdapter: JsonAdapter<ZonedDateTime> = moshi.d(ZonedDateTime::class.java, emptySet(), "time")

    val availableAdapter: JsonAdapter<Boolean> = moshi.d(Boolean::class.javaPrimitiveType!!, emptySet(), "available")

    /**
     * Object Boolean type, so a JSON null and a missing key both leave hasAlternatives null.
     */
    val hasAlternativesAdapter: JsonAdapter<Boolean?> = moshi.d(Boolean::class.javaObjectType, emptySet(), "hasAlternatives")

    override fun b(reader: JsonReader): BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse {
        reader.d()
        var time: ZonedDateTime? = null
        var available: Boolean? = null
        var hasAlternatives: Boolean? = null
        while (reader.n()) {
            when (reader.G(options)) {
                // A null for time or available throws at once. A missing key throws only after the
                // object is closed below.
                0 -> time = timeAdapter.b(reader)
                    ?: throw Util.unexpectedNull("time", "time", reader)

                1 -> {
                    available = availableAdapter.b(reader)
                        ?: throw Util.unexpectedNull("available", "available", reader)
                }

                2 -> hasAlternatives = hasAlternativesAdapter.b(reader)

                -1 -> {
                    // Names outside options give -1 and never reach the result.
                    reader.N()
                    reader.P()
                }
            }
        }
        reader.h()
        return BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse(
            time = time ?: throw Util.missingProperty("time", "time", reader),
            available = available ?: throw Util.missingProperty("available", "available", reader),
            hasAlternatives = hasAlternatives
        )
    }

    override fun e(writer: JsonWriter, value: BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse?) {
        val response = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.d()
        writer.o("time")
        timeAdapter.e(writer, response.time)
        writer.o("available")
        availableAdapter.e(writer, response.available)
        // Written under the same JSON key it is read from, so a write then read keeps the field.
        writer.o("hasOtherOptions")
        hasAlternativesAdapter.e(writer, response.hasAlternatives)
        writer.i()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse)"
    }
}
