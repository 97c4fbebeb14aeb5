/*
 * Maps BarberAvailabilityDayResponse to and from a JSON object with "day", "suggestedTimes",
 * "times" and "availability". Each field is handled by an adapter that the Moshi instance supplies
 * at construction, so Moshi must be able to provide adapters for LocalDate, the slot list and the
 * nested times object. fromJson fills nullable locals in whatever order the keys arrive, skips
 * unknown keys, and builds the object after endObject. It throws if any field was null or absent.
 * toJson writes the four fields in a fixed order.
 */
package com.privovik.squire.data.features.times

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class BarberAvailabilityDayResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BarberAvailabilityDayResponse>() {
    /**
     * Each name's position is the index selectName returns, and branches 0 to 3 below depend on
     * it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("day", "suggestedTimes", "times", "availability")

    /**
     * Moshi has no built-in LocalDate adapter, so this lookup fails at construction unless one is
     * registered on the Moshi instance.
     */
    private val dayAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "day")
    /**
     * The list is requested as a parameterized List type so that each array element is read by the
     * BarberAvailabilityTimeResponse adapter.
     */
    private val suggestedTimesAdapter: JsonAdapter<List<BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse::class.java
            ), emptySet(), "suggestedTimes"
        )
    private val timesAdapter: JsonAdapter<BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse> =
        moshi.adapter(BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse::class.java, emptySet(), "times")
    /**
     * A JSON integer such as 1 is read as 1.0.
     */
    private val availabilityAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "availability")

    override fun fromJson(reader: JsonReader): BarberAvailabilityDayResponse {
        return reader.run {
            var day: LocalDate? = null
            var suggestedTimes: List<BarberAvailabilityDayResponse.BarberAvailabilityTimeResponse>? = null
            // Holds the whole "times" object with all three periods, not only the morning.
            var morningTimes: BarberAvailabilityDayResponse.BarberAvailabilityTimesResponse? = null
            var availability: Double? = null
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> day = dayAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("day", "day", this)

                    // A null array throws here, but an empty array [] is accepted and gives an
                    // empty list.
                    1 -> suggestedTimes = suggestedTimesAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("suggestedTimes", "suggestedTimes", this)

                    2 -> morningTimes = timesAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("times", "times", this)

                    3 -> availability = availabilityAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("availability", "availability", this)

                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // Dropping both the key and its value keeps the reader positioned on the
                        // next key, however deeply nested the skipped value is.
                        skipValue()
                    }
                }
            }
            endObject()
            // The object is built only after the whole JSON object is consumed, so a required key
            // is checked even if it would have come last.
            BarberAvailabilityDayResponse(
                day = day ?: throw Util.missingProperty("day", "day", this),
                suggestedTimes = suggestedTimes
                    ?: throw Util.missingProperty("suggestedTimes", "suggestedTimes", this),
                times = morningTimes ?: throw Util.missingProperty("times", "times", this),
                availability = availability
                    ?: throw Util.missingProperty("availability", "availability", this)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BarberAvailabilityDayResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        dayAdapter.toJson(writer, value.day)
        writer.name("suggestedTimes")
        suggestedTimesAdapter.toJson(writer, value.suggestedTimes)
        writer.name("times")
        timesAdapter.toJson(writer, value.times)
        writer.name("availability")
        availabilityAdapter.toJson(writer, value.availability)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("BarberAvailabilityDayResponse").append(')')
    }
}
