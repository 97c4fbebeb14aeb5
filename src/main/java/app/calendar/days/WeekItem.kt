package app.calendar.days

import app.calendar.adapter.CalendarItem
import java.time.LocalDate

/**
 * A day of the week strip other than the selected one (that one is a [HeaderItem]).
 * [availability] is the share of the day that can still be booked, null when none is known.
 */
data class WeekItem(
    override val day: LocalDate,
    val availability: Double?,
    override val enabled: Boolean,
) : CalendarItem
