package app.calendar.adapter

/**
 * A day cell of the booking calendar as app.calendar.days.DayDecorator resolves it: the first
 * delegate that handles it draws it, and a tap hands it to the calendar's click handler.
 */
interface CalendarItem : CalendarDay {
    /** False for a day that can't be booked: it is drawn in the disabled colour and taps on it are ignored. */
    val enabled: Boolean
}
