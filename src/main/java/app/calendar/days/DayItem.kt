package app.calendar.days

import app.calendar.adapter.CalendarItem
import java.time.LocalDate

/**
 * A day of the shown month in the month grid. [availability] is the share of the day that can
 * still be booked (null when no free time is known); [selected] draws it as the selected day.
 */
data class DayItem(
    override val day: LocalDate,
    val availability: Double?,
    val selected: Boolean,
    override val enabled: Boolean,
) : CalendarItem
