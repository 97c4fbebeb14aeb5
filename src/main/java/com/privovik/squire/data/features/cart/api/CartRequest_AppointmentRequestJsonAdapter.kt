/*
 * Reads and writes CartRequest.AppointmentRequest as JSON through Moshi, using string, boolean,
 * date-time and service-list adapters taken from the Moshi instance at construction. fromJson maps
 * keys by their index in options and skips unknown ones, and toJson writes the five keys in a
 * fixed order. bookedWithAnyBarber is the only required field: if it is absent, decoding throws
 * missingProperty, and if it is null, decoding throws unexpectedNull. Every other field may be
 * absent or null.
 */
package com.privovik.squire.data.features.cart.api

import app.clock.ZonedDateTimeWrapper as DateTime
import com.privovik.squire.data.features.cart.api.CartRequest.AppointmentRequest
import com.privovik.squire.data.features.cart.api.CartRequest.ServiceIdRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CartRequest_AppointmentRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentRequest>() {
    /**
     * The index order here matches the when branches in fromJson, from 0 for customerId to 4 for
     * services.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerId", "barberId",
            "bookedWithAnyBarber", "dateTime", "services")

    /**
     * Shared by customerId and barberId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "customerId")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "bookedWithAnyBarber")

    /**
     * The wire form of the date-time is whatever adapter this Moshi instance supplies for the
     * DateTime type.
     */
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
            moshi.adapter(DateTime::class.java, emptySet(), "dateTime")

    private val nullableListOfServiceIdRequestAdapter: JsonAdapter<List<ServiceIdRequest>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ServiceIdRequest::class.java)
                    , emptySet(), "services")

    override fun fromJson(reader: JsonReader): AppointmentRequest {
        var customerId: String? = null
        var barberId: String? = null
        // Held as a nullable Boolean so that a missing key can be told apart from an explicit
        // false.
        var bookedWithAnyBarber: Boolean? = null
        var dateTime: DateTime? = null
        var services: List<ServiceIdRequest>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customerId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    barberId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    bookedWithAnyBarber = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("bookedWithAnyBarber", "bookedWithAnyBarber",
                                    reader)
                }
                3 -> {
                    dateTime = nullableDateTimeAdapter.fromJson(reader)
                }
                4 -> {
                    services = nullableListOfServiceIdRequestAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes an unknown key together with its whole value, so parsing continues
                    // at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object containing only customerId reaches this point with
        // bookedWithAnyBarber still null and throws missingProperty.
        return AppointmentRequest(
                customerId = customerId,
                barberId = barberId,
                bookedWithAnyBarber = bookedWithAnyBarber
                        ?: throw Util.missingProperty("bookedWithAnyBarber",
                                "bookedWithAnyBarber", reader),
                dateTime = dateTime,
                services = services
        )
    }

    override fun toJson(writer: JsonWriter, value: AppointmentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("customerId")
        nullableStringAdapter.toJson(writer, value.customerId)
        writer.name("barberId")
        nullableStringAdapter.toJson(writer, value.barberId)
        writer.name("bookedWithAnyBarber")
        // bookedWithAnyBarber is always written as a JSON boolean because the property cannot be
        // null.
        booleanAdapter.toJson(writer, value.bookedWithAnyBarber)
        writer.name("dateTime")
        nullableDateTimeAdapter.toJson(writer, value.dateTime)
        writer.name("services")
        nullableListOfServiceIdRequestAdapter.toJson(writer, value.services)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("CartRequest.AppointmentRequest").append(')')
    }
}
