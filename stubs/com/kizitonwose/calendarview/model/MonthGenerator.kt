// Part of the kizitonwose CalendarView 1.x stand-in: lays a range of months out as pages of weeks.
package com.kizitonwose.calendarview.model

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * Builds the pages that CalendarView shows. With boundaries, each month is padded into whole
 * weeks, to six rows for END_OF_GRID, and cut into pages of maxRowCount rows. Without boundaries,
 * the whole range runs as one stream of weeks cut into pages, each named by the month of its first
 * own day.
 */
internal object MonthGenerator {

    fun generate(
        startMonth: YearMonth,
        endMonth: YearMonth,
        firstDayOfWeek: DayOfWeek,
        maxRowCount: Int,
        inDateStyle: InDateStyle,
        outDateStyle: OutDateStyle,
        hasBoundaries: Boolean,
    ): List<CalendarMonth> {
        if (endMonth < startMonth) return emptyList()
        return if (hasBoundaries) {
            generateSequence(startMonth) { it.plusMonths(1) }.takeWhile { it <= endMonth }.flatMap { month ->
                val withInDates = inDateStyle == InDateStyle.ALL_MONTHS ||
                    (inDateStyle == InDateStyle.FIRST_MONTH && month == startMonth)
                val days = inDates(month.atDay(1), firstDayOfWeek, withInDates) +
                    daysBetween(month.atDay(1), month.atEndOfMonth()).map { CalendarDay(it, DayOwner.THIS_MONTH) }
                val weeks = fillOut(days.chunked(7), outDateStyle, 6)
                val pages = weeks.chunked(maxRowCount)
                pages.mapIndexed { index, page -> CalendarMonth(month, page, index, pages.size) }
            }.toList()
        } else {
            val first = startMonth.atDay(1)
            val days = inDates(first, firstDayOfWeek, inDateStyle != InDateStyle.NONE) +
                daysBetween(first, endMonth.atEndOfMonth()).map { CalendarDay(it, DayOwner.THIS_MONTH) }
            val weeks = fillOut(days.chunked(7), outDateStyle, maxRowCount)
            val pages = weeks.chunked(maxRowCount).map { page ->
                val firstOwnDay = page.flatten().firstOrNull { it.owner == DayOwner.THIS_MONTH } ?: page.first().first()
                YearMonth.from(firstOwnDay.date) to page
            }
            pages.map { (month, page) ->
                val sameMonth = pages.filter { it.first == month }
                CalendarMonth(month, page, sameMonth.indexOfFirst { it.second === page }, sameMonth.size)
            }
        }
    }

    private fun inDates(first: LocalDate, firstDayOfWeek: DayOfWeek, enabled: Boolean): List<CalendarDay> {
        if (!enabled) return emptyList()
        val count = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        return (count downTo 1).map { CalendarDay(first.minusDays(it.toLong()), DayOwner.PREVIOUS_MONTH) }
    }

    /** Fills the last week to seven days and, for END_OF_GRID, adds weeks up to [gridRows]. */
    private fun fillOut(weeks: List<List<CalendarDay>>, style: OutDateStyle, gridRows: Int): List<List<CalendarDay>> {
        if (style == OutDateStyle.NONE || weeks.isEmpty()) return weeks
        val result = weeks.toMutableList()
        var next = result.last().last().date.plusDays(1)
        val last = result.last().toMutableList()
        while (last.size < 7) {
            last.add(CalendarDay(next, DayOwner.NEXT_MONTH))
            next = next.plusDays(1)
        }
        result[result.size - 1] = last
        if (style == OutDateStyle.END_OF_GRID) {
            while (result.size % gridRows != 0) {
                result.add((0 until 7).map { CalendarDay(next.plusDays(it.toLong()), DayOwner.NEXT_MONTH) })
                next = next.plusDays(7)
            }
        }
        return result
    }

    private fun daysBetween(from: LocalDate, to: LocalDate): List<LocalDate> =
        generateSequence(from) { it.plusDays(1) }.takeWhile { it <= to }.toList()
}
