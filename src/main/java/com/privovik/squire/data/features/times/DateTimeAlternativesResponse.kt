/*
 * Models the JSON listing alternative dates and, optionally, barbers by id; "dates" is required
 * while "barbers" may be absent or null.
 */
package com.privovik.squire.data.features.times

import java.time.LocalDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateTimeAlternativesResponse(
    @Json(name = "dates") val dates: List<LocalDate>,
    @Json(name = "barbers") val smallBarbers: List<SmallBarberResponse>?
) {

    @JsonClass(generateAdapter = true)
    data class SmallBarberResponse(@Json(name = "id") val id: String)
}
