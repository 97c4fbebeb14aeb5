package com.privovik.squire.data.features.times

import bu.b_2
import zt.c0_2
import zt.o_2
import zt.r
import zt.v_2
import zt.z_2

class BarberAvailabilityDayResponse_BarberAvailabilityTimesResponseJsonAdapter(moshi: z_2) :
    o_2<BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse>() {
    val options: r.a_2 = r.a_2.a("morning", "afternoon", "evening")

    /**
     * One adapter serves all three keys because they share the element type. The "morning"
     * argument only labels it.
     */
    val listAdapter: o_2<List<BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse>> =
        moshi.d(
            c0_2.e(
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
    override fun b(reader: r): BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse {
        reader.d()
        var morning: List<BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse>? = null
        var afternoon: List<BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse>? = null
        var evening: List<BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse>? = null
        while (reader.n()) {
            when (reader.G(options)) {
                0 -> morning = listAdapter.b(reader)
                    ?: throw b_2.l("morning", "morning", reader)

                1 -> afternoon = listAdapter.b(reader)
                    ?: throw b_2.l("afternoon", "afternoon", reader)

                2 -> evening = listAdapter.b(reader)
                    ?: throw b_2.l("evening", "evening", reader)

                -1 -> {
                    // Unknown names give -1 and are dropped without failing the read.
                    reader.N()
                    reader.P()
                }
            }
        }
        reader.h()
        return BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse(
            morning = morning ?: throw b_2.f("morning", "morning", reader),
            afternoon = afternoon ?: throw b_2.f("afternoon", "afternoon", reader),
            evening = evening ?: throw b_2.f("evening", "evening", reader)
        )
    }

    override fun e(writer: v_2, value: BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse?) {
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
