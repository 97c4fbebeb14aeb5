/*
 * Converts ServiceDto.BarberServiceDto to and from a JSON object with the keys barberId, serviceId
 * and order. All three are required: fromJson collects them in one pass over the object and then
 * calls the constructor directly, with no default-argument path. toJson writes the keys back in
 * the same order.
 */
package com.privovik.common.data.service

import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceDto_BarberServiceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceDto.BarberServiceDto>() {
    val options: JsonReader.Options = JsonReader.Options.of("barberId", "serviceId", "order")
    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "barberId")
    val integerAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "order")

    override fun fromJson(reader: JsonReader): ServiceDto.BarberServiceDto {
        var barberId: String? = null
        var serviceId: String? = null
        var order: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null for a known key fails right away; a key that never appears is
                // reported only after the loop, by missingProperty.
                0 -> { barberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barberId", "barberId", reader) }
                1 -> { serviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceId", "serviceId", reader) }
                2 -> { order = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader) }
                else -> {}
            }
        }
        reader.endObject()
        // Example: {"barberId":"b","order":1} gets through the loop but fails here, because
        // serviceId never arrived.
        val resolvedBarberId = barberId ?: throw Util.missingProperty("barberId", "barberId", reader)
        val resolvedServiceId = serviceId ?: throw Util.missingProperty("serviceId", "serviceId", reader)
        val resolvedOrder = order ?: throw Util.missingProperty("order", "order", reader)
        return ServiceDto.BarberServiceDto(resolvedBarberId, resolvedServiceId, resolvedOrder)
    }

    override fun toJson(writer: JsonWriter, value: ServiceDto.BarberServiceDto?) {
        if (value == null) {
            // A nullable value must be wrapped with nullSafe(), which writes JSON null without
            // calling this method.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("barberId")
        stringAdapter.toJson(writer, value.barberId)
        writer.name("serviceId")
        stringAdapter.toJson(writer, value.serviceId)
        writer.name("order")
        integerAdapter.toJson(writer, value.order)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ServiceDto.BarberServiceDto)"
}
