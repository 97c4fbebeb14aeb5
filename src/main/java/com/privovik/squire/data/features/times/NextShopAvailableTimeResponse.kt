package com.privovik.squire.data.features.times

import com.squareup.moshi.Json
import java.time.ZonedDateTime

/** The shop's first free time on or after the asked day, and the barber who has it. */
data class NextShopAvailableTimeResponse(
    @Json(name = "dateTime") val dateTime: ZonedDateTime,
    @Json(name = "barberId") val barberId: String?,
)
