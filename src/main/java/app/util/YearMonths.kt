@file:JvmName("YearMonths")

package app.util

import java.time.LocalDate
import java.time.YearMonth

/** The month (of its year) that this date falls in. */
val LocalDate.yearMonth: YearMonth
    get() = YearMonth.from(this)
