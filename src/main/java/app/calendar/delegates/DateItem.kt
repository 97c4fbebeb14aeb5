package app.calendar.delegates

import app.calendar.adapter.CalendarItem
import java.time.LocalDate

/** A date of a neighbouring month shown in the month grid: drawn as its number only. */
data class DateItem(override val day: LocalDate, override val enabled: Boolean) : CalendarItem
