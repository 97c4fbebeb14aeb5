package app.calendar.adapter

import java.time.LocalDate

/**
 * A day of the app's booking calendars as their day delegates see it: the date, with what its
 * subtype says about it (e.g. app.booking.calendar.DayStatus: available, booked or closed).
 */
interface CalendarDay {
    val day: LocalDate
}
