package app.calendar.adapter

import java.time.LocalDate

/** What a booking calendar knows of one [date]: the state its day cell is drawn in. */
interface DayState {
    val date: LocalDate
}

/** A day state the user can pick: a tap on its cell reaches the calendar's day listener. */
interface SelectableDayState : DayState
