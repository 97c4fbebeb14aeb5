/*
 * Reads and writes ProfessionalResponse, passing the nested barber object to the BarberResponse
 * adapter and the image list to a List adapter obtained from Moshi. fromJson buffers each known
 * key and skips unknown ones, and it requires barber and instagramImages. toJson writes all three
 * keys in order.
 */
package com.privovik.squire.data.features.barbers.api

import com.privovik.squire.data.features.common.InstagramPhotoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.time.ZonedDateTime

class ProfessionalResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProfessionalResponse>() {
    /**
     * These positions are the values selectName returns and must line up with the when branches
     * below.
     */
    private val options = JsonReader.Options.of("barber", "nextAvailableTime", "instagramImages")

    private val barberResponseAdapter = moshi.adapter<BarberResponse>(
      BarberResponse::class.java, emptySet(), "barberResponse")

    /**
     * ZonedDateTime needs an adapter registered on the Moshi instance; the lookup happens once, at
     * construction.
     */
    private val zonedDateTimeAdapter = moshi.adapter<ZonedDateTime?>(
      ZonedDateTime::class.java,
        emptySet(), "nextAvailableTime")

    private val instagramImagesAdapter = moshi.adapter<List<InstagramPhotoResponse>>(
      Types.newParameterizedType(List::class.java, InstagramPhotoResponse::class.java),
        emptySet(), "instagramImages")

    override fun toString(): String = "GeneratedJsonAdapter(ProfessionalResponse)"

    override fun fromJson(reader: JsonReader): ProfessionalResponse {
        reader.beginObject()

        var barberResponse: BarberResponse? = null
        var nextAvailableTime: ZonedDateTime? = null
        var instagramImages: List<InstagramPhotoResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> barberResponse = barberResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barberResponse", "barber", reader)
                // Optional: the value read, including null, is stored as it is, and a missing key
                // leaves it null.
                1 -> nextAvailableTime = zonedDateTimeAdapter.fromJson(reader)
                2 -> instagramImages = instagramImagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instagramImages", "instagramImages", reader)
            }
        }

        reader.endObject()
        // The arguments are positional, so they must follow the constructor's order:
        // barberResponse, nextAvailableTime, instagramImages.
        return ProfessionalResponse(
            barberResponse ?: throw Util.missingProperty("barberResponse", "barber", reader),
            nextAvailableTime,
            instagramImages ?: throw Util.missingProperty("instagramImages", "instagramImages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfessionalResponse?) {
        // A null value is rejected; use nullSafe() for nullable writes.
        val backingField = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("barber")
        barberResponseAdapter.toJson(writer, backingField.barberResponse)
        writer.name("nextAvailableTime")
        // nextAvailableTime is passed even when null, which leaves null handling to the registered
        // adapter and the writer.
        zonedDateTimeAdapter.toJson(writer, backingField.nextAvailableTime)
        writer.name("instagramImages")
        instagramImagesAdapter.toJson(writer, backingField.instagramImages)
        writer.endObject()
    }
}
