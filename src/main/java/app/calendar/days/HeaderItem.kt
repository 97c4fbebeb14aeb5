package app.calendar.days

import app.calendar.adapter.CalendarItem
import java.time.LocalDate

/**
 * The selected day of the week strip, drawn with the arrow that opens the month calendar: a tap
 * on it goes to the calendar's month action instead of selecting a date.
 */
data class HeaderItem(override val day: LocalDate) : CalendarItem {
    override val enabled: Boolean
        get() = true
}
