package com.privovik.squire.data.features.times

import bu.b_2
import java.time.ZonedDateTime
import zt.o_2
import zt.r
import zt.v_2
import zt.z_2

class BarberAvailabilityDayResponse_BarberAvailabilityTimeResponseJsonAdapter(moshi: z_2) :
    o_2<BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse>() {
    /**
     * Index order here is the branch number in the read loop; the JSON key "hasOtherOptions" is
     * stored in hasAlternatives.
     */
    val options: r.a_2 = r.a_2.a("time", "available", "hasOtherOptions")

    val timeAdapter: o_2<ZonedDateTime> = moshi.d(ZonedDateTime::class.java, emptySet(), "time")

    val availableAdapter: o_2<Boolean> = moshi.d(Boolean::class.javaPrimitiveType!!, emptySet(), "available")

    /**
     * Object Boolean type, so a JSON null and a missing key both leave hasAlternatives null.
     */
    val hasAlternativesAdapter: o_2<Boolean?> = moshi.d(Boolean::class.javaObjectType, emptySet(), "hasAlternatives")

    override fun b(reader: r): BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse {
        reader.d()
        var time: ZonedDateTime? = null
        var available: Boolean? = null
        var hasAlternatives: Boolean? = null
        while (reader.n()) {
            when (reader.G(options)) {
                // A null for time or available throws at once. A missing key throws only after the
                // object is closed below.
                0 -> time = timeAdapter.b(reader)
                    ?: throw b_2.l("time", "time", reader)

                1 -> {
                    available = availableAdapter.b(reader)
                        ?: throw b_2.l("available", "available", reader)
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
            time = time ?: throw b_2.f("time", "time", reader),
            available = available ?: throw b_2.f("available", "available", reader),
            hasAlternatives = hasAlternatives
        )
    }

    override fun e(writer: v_2, value: BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse?) {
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
