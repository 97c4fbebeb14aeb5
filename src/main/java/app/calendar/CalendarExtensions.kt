package app.calendar

import java.time.LocalDate
import java.time.YearMonth

/** Date helpers of the booking calendars. */
object CalendarExtensions {

    /** The month [date] falls in. */
    @JvmStatic
    fun yearMonthOf(date: LocalDate): YearMonth = YearMonth.from(date)
}
