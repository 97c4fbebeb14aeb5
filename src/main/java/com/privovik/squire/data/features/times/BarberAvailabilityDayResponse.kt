/*
 * Describes one day of barber availability as the JSON carries it: the date, the suggested slots,
 * all slots grouped into morning, afternoon and evening, and an availability number. Each slot
 * becomes a TimeInfo.BarberTimeInfo by moving its timestamp into a chosen zone and keeping only
 * the time of day.
 */
package com.privovik.squire.data.features.times

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class BarberAvailabilityDayResponse(
    @Json(name = "day") val day: LocalDate,
    @Json(name = "suggestedTimes") val suggestedTimes: List<BarberAvailabilityTimeResponse>,
    @Json(name = "times") val times: BarberAvailabilityTimesResponse,
    @Json(name = "availability") val availability: Double,
) {

    @JsonClass(generateAdapter = true)
    data class BarberAvailabilityTimesResponse(
        @Json(name = "morning") val morning: List<BarberAvailabilityTimeResponse>,
        @Json(name = "afternoon") val afternoon: List<BarberAvailabilityTimeResponse>,
        @Json(name = "evening") val evening: List<BarberAvailabilityTimeResponse>,
    )

    @JsonClass(generateAdapter = true)
    data class BarberAvailabilityTimeResponse(
        // Obtain day and time
        @Json(name = "time") val time: ZonedDateTime,
        @Json(name = "available") val available: Boolean,
        @Json(name = "hasOtherOptions") val hasAlternatives: Boolean?,
    ) {
        /**
         * For example, a slot at 09:00 UTC with a zone two hours ahead gives 11:00, and the date
         * is dropped. A missing "hasOtherOptions" counts as true, so only an explicit false marks
         * the slot as having no alternatives.
         */
        fun toBarberTimeInfo(zoneId: ZoneId): TimeInfo.BarberTimeInfo {
            val barberTime = time.withZoneSameInstant(zoneId)
            return TimeInfo.BarberTimeInfo(
                // Use local time
                time = barberTime.toLocalTime(),
                available = available,
                hasAlternatives = hasAlternatives == null || hasAlternatives
            )
        }
    }
}
