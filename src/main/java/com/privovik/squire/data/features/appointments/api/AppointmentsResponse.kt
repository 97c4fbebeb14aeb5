package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.Json

/**
 * A customer's appointments: the next one, the waiting-list entries and the others.
 */
data class AppointmentsResponse(
    @Json(name = "appointments") val appointments: AppointmentResponse? = null,
    @Json(name = "waitingList") val waitingList: List<AppointmentResponse>? = null,
    @Json(name = "extra") val extra: List<AppointmentResponse>? = null
)
