package app.util

import java.time.LocalDate
import java.time.YearMonth

/** Date helpers of the booking calendar. */
object DateUtils {

    /** The month [localDate] falls in. */
    @JvmStatic
    fun toYearMonth(localDate: LocalDate): YearMonth = YearMonth.from(localDate)
}
