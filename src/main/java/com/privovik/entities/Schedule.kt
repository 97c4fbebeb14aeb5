/*
 * Holds a schedule's id, start and end strings in the server format, and workdays, and exposes the
 * strings as LocalDateTime values.
 */
package com.privovik.entities

import java.time.LocalDateTime

data class Schedule(
        val id: String,
        val startDate: String,
        val endDate: String?,
        val workdays: List<Weekday>
) {
    val endDateTime: LocalDateTime?
        get() {
            // An absent or empty end date yields null instead of a parse error.
            if (endDate == null || endDate.isEmpty()) {
                return null
            }
            // Parsing runs on every read, so a malformed string throws DateTimeParseException from
            // this getter.
            return LocalDateTime.parse(endDate, EntitiesUtils.serverDateTimeFormatter)
        }

    val startDateTime: LocalDateTime?
        get() {
            if (startDate.isEmpty()) {
                return null
            }
            return LocalDateTime.parse(startDate, EntitiesUtils.serverDateTimeFormatter)
        }
}
