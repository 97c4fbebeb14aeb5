package app.calendar.adapter

import java.time.LocalDate

/**
 * A day of the app's booking calendars with what its subtype says about it (e.g.
 * app.booking.calendar.DayStatus: available, booked or closed); such a day can be picked.
 */
interface CalendarDay : SelectableDayState {
    val day: LocalDate

    override val date: LocalDate
        get() = day
}
