package com.privovik.squire.data.features.times

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * One day of a shop's free times, by part of day; each time lists the barbers free then.
 */
data class ShopAvailabilityDayResponse(
    @Json(name = "day") val day: LocalDate,
    @Json(name = "suggestedTimes") val suggestedTimes: List<ShopAvailabilityTimeResponse>,
    @Json(name = "times") val times: ShopAvailabilityTimesResponse,
    @Json(name = "availability") val availability: Double,
) {

    @JsonClass(generateAdapter = true)
    data class ShopAvailabilityTimesResponse(
        @Json(name = "morning") val morning: List<ShopAvailabilityTimeResponse>,
        @Json(name = "afternoon") val afternoon: List<ShopAvailabilityTimeResponse>,
        @Json(name = "evening") val evening: List<ShopAvailabilityTimeResponse>,
    )

    data class ShopAvailabilityTimeResponse(
        @Json(name = "time") val time: ZonedDateTime,
        @Json(name = "available") val available: Boolean,
        @Json(name = "hasOtherOptions") val hasAlternatives: Boolean?,
        @Json(name = "barberIds") val barberIds: List<String> = emptyList(),
    ) {
        /** The time on the shop's clock; a null hasOtherOptions counts as true. */
        fun toShopTimeInfo(zoneId: ZoneId): TimeInfo.ShopTimeInfo = TimeInfo.ShopTimeInfo(
            time = time.withZoneSameInstant(zoneId).toLocalTime(),
            available = available,
            hasAlternatives = hasAlternatives == null || hasAlternatives,
            barberIds = barberIds,
        )
    }
}
