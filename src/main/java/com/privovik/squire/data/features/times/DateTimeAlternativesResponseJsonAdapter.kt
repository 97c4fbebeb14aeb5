package com.privovik.squire.data.features.times

import bu.b_2
import java.time.LocalDate
import zt.c0_2
import zt.o_2
import zt.r
import zt.v_2
import zt.z_2

class DateTimeAlternativesResponseJsonAdapter(moshi: z_2) : o_2<DateTimeAlternativesResponse>() {
    /**
     * Branch numbers follow this order, and "barbers" is read into smallBarbers.
     */
    val options: r.a_2 = r.a_2.a("dates", "barbers")

    val datesAdapter: o_2<List<LocalDate>> = moshi.d(
        c0_2.e(List::class.java, LocalDate::class.java),
        emptySet(), "dates"
    )

    /**
     * Nullable type matches the optional "barbers" key, so no null check follows its read.
     */
    val barbersAdapter: o_2<List<DateTimeAlternativesResponse.SmallBarberResponse>?> =
        moshi.d(
            c0_2.e(
                List::class.java,
                DateTimeAlternativesResponse.SmallBarberResponse::class.java
            ), emptySet(), "smallBarbers"
        )

    override fun b(reader: r): DateTimeAlternativesResponse {
        reader.d()
        var dates: List<LocalDate>? = null
        var smallBarbers: List<DateTimeAlternativesResponse.SmallBarberResponse>? = null
        while (reader.n()) {
            when (reader.G(options)) {
                // dates is required. A null throws here, and absence throws after the object ends.
                0 -> dates = datesAdapter.b(reader)
                    ?: throw b_2.l("dates", "dates", reader)

                // A JSON null and a missing key both give smallBarbers null.
                1 -> smallBarbers = barbersAdapter.b(reader)
                -1 -> {
                    reader.N()
                    reader.P()
                }
            }
        }
        reader.h()
        return DateTimeAlternativesResponse(
            dates = dates ?: throw b_2.f("dates", "dates", reader),
            smallBarbers = smallBarbers
        )
    }

    override fun e(writer: v_2, value: DateTimeAlternativesResponse?) {
        val response = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.d()
        // Keys use the JSON names, so the output reads back through this adapter.
        writer.o("dates")
        datesAdapter.e(writer, response.dates)
        writer.o("barbers")
        barbersAdapter.e(writer, response.smallBarbers)
        writer.i()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DateTimeAlternativesResponse)"
    }
}
