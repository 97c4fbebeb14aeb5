package app.booking.calendar

import app.calendar.adapter.CalendarDay
import java.time.LocalDate

/** What the choose-time calendar shows for one day. */
sealed class DayStatus : CalendarDay {

    /** A day with free times; [availability] is the share of the day that can still be booked. */
    data class Available(override val day: LocalDate, val availability: Double) : DayStatus()

    /** A working day with no free time left. */
    data class Booked(override val day: LocalDate) : DayStatus()

    /** A day the shop or barber does not work. */
    data class Closed(override val day: LocalDate) : DayStatus()
}
