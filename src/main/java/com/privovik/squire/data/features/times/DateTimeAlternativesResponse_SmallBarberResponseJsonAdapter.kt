package com.privovik.squire.data.features.times

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DateTimeAlternativesResponse_SmallBarberResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DateTimeAlternativesResponse.SmallBarberResponse>() {
    val options: JsonReader.a_2 = JsonReader.a_2.a("id")

    val idAdapter: JsonAdapter<String> = moshi.d(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * id is the only known key. A null id throws at once, and a missing id throws once the object
     * is closed. Other keys are dropped.
     */
    override fun b(reader: JsonReader): DateTimeAlternativesResponse.SmallBarberResponse {
        reader.d()
        var id: String? = null
        while (reader.n()) {
            when (reader.G(options)) {
                0 -> id = idAdapter.b(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                -1 -> {
                    reader.N()
                    reader.P()
                }
            }
        }
        reader.h()
        return DateTimeAlternativesResponse.SmallBarberResponse(id = id ?: throw Util.missingProperty("id", "id", reader))
    }

    override fun e(writer: JsonWriter, value: DateTimeAlternativesResponse.SmallBarberResponse?) {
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
