// Stand-in for kizitonwose CalendarView 1.x (com.kizitonwose.calendarview.model.CalendarMonth): one page of the calendar, its weeks of days.
package com.kizitonwose.calendarview.model

import java.time.YearMonth

data class CalendarMonth(
    val yearMonth: YearMonth,
    val weekDays: List<List<CalendarDay>>,
    val indexInSameMonth: Int,
    val numberOfSameMonth: Int,
) {
    val year: Int
        get() = yearMonth.year

    val month: Int
        get() = yearMonth.monthValue
}
