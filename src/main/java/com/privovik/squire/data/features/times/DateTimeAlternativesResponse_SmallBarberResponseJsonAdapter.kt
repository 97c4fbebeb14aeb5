package com.privovik.squire.data.features.times

import bu.b_2
import zt.o_2
import zt.r
import zt.v_2
import zt.z_2

class DateTimeAlternativesResponse_SmallBarberResponseJsonAdapter(moshi: z_2) :
    o_2<DateTimeAlternativesResponse.SmallBarberResponse>() {
    val options: r.a_2 = r.a_2.a("id")

    val idAdapter: o_2<String> = moshi.d(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * id is the only known key. A null id throws at once, and a missing id throws once the object
     * is closed. Other keys are dropped.
     */
    override fun b(reader: r): DateTimeAlternativesResponse.SmallBarberResponse {
        reader.d()
        var id: String? = null
        while (reader.n()) {
            when (reader.G(options)) {
                0 -> id = idAdapter.b(reader)
                    ?: throw b_2.l("id", "id", reader)

                -1 -> {
                    reader.N()
                    reader.P()
                }
            }
        }
        reader.h()
        return DateTimeAlternativesResponse.SmallBarberResponse(id = id ?: throw b_2.f("id", "id", reader))
    }

    override fun e(writer: v_2, value: DateTimeAlternativesResponse.SmallBarberResponse?) {
        // A null value throws here instead of writing JSON null.
        val response = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.d()
        writer.o("id")
        idAdapter.e(writer, response.id)
        writer.i()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DateTimeAlternativesResponse.SmallBarberResponse)"
    }
}
