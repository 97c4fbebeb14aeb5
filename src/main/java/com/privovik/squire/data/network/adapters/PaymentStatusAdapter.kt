/*
 * Moshi adapter for Appointment.PaymentStatus, written like the appointment status one: a string
 * on the wire, with JSON null kept as null.
 */
package com.privovik.squire.data.network.adapters

import com.privovik.squire.data.features.appointments.Appointment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** Reads and writes a payment status by its API value ("paid", "reserved"...). */
class PaymentStatusAdapter : JsonAdapter<Appointment.PaymentStatus>() {
    /**
     * nextNull both consumes the null token and yields null; otherwise the string is mapped by
     * PaymentStatus.from.
     */
    override fun fromJson(reader: JsonReader): Appointment.PaymentStatus? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else Appointment.PaymentStatus.from(reader.nextString())

    override fun toJson(writer: JsonWriter, value: Appointment.PaymentStatus?) {
        // value?.value is null for a null status, and Moshi then writes null.
        writer.value(value?.value)
    }
}
