/*
 * Moshi adapter that turns Appointment.Status into its string value and back, passing JSON null
 * through unchanged.
 */
package com.privovik.squire.data.network.adapters

import com.privovik.squire.data.features.appointments.Appointment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** Reads and writes an appointment status by its API value ("booked", "cancelled"...). */
class AppointmentStatusAdapter : JsonAdapter<Appointment.Status>() {
    /**
     * A null token is consumed with nextNull so the reader moves past it; any other token is read
     * as a string and looked up through Status.from.
     */
    override fun fromJson(reader: JsonReader): Appointment.Status? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else Appointment.Status.from(reader.nextString())

    override fun toJson(writer: JsonWriter, value: Appointment.Status?) {
        // A null status writes JSON null.
        writer.value(value?.value)
    }
}
