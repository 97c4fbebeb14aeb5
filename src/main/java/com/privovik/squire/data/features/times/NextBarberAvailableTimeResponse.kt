package com.privovik.squire.data.features.times

import com.squareup.moshi.Json
import java.time.ZonedDateTime

/** The barber's first free time on or after the asked day. */
data class NextBarberAvailableTimeResponse(
    @Json(name = "dateTime") val dateTime: ZonedDateTime,
)
