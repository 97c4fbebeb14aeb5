/*
 * Converts the nested shop object to and from InnerShopResponse, reading only its timezone key.
 * fromJson skips every other key and rejects an explicit null timezone. After the closing brace it
 * also rejects an object that lacked the key. toJson writes a single timezone entry.
 */
package com.privovik.squire.data.features.barbers.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.ZoneId

class BarberResponse_InnerShopResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BarberResponse.InnerShopResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("timezone")

    /**
     * The Moshi instance passed in must be able to supply a ZoneId adapter; the lookup runs once,
     * when this adapter is constructed.
     */
    private val zoneIdAdapter: JsonAdapter<ZoneId> =
        moshi.adapter<ZoneId>(ZoneId::class.java, emptySet(), "timezone")

    override fun toString(): String = "GeneratedJsonAdapter(BarberResponse.InnerShopResponse)"

    override fun fromJson(reader: JsonReader): BarberResponse.InnerShopResponse {
        reader.beginObject()
        var timezone: ZoneId? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> timezone = zoneIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timezone", "timezone", reader)
            }
        }
        reader.endObject()
        return BarberResponse.InnerShopResponse(
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BarberResponse.InnerShopResponse?) {
        // Null values are rejected; wrap the adapter with nullSafe() to write them.
        val backingField = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("timezone")
        zoneIdAdapter.toJson(writer, backingField.timezone)
        writer.endObject()
    }
}
