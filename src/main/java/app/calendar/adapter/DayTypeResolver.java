/*
 * Turns a library day into the CalendarDay that CalendarAdapter uses to pick a delegate.
 */
package app.calendar.adapter;

public interface DayTypeResolver {
    CalendarDay resolveDay(com.kizitonwose.calendarview.model.CalendarDay calendarItem);
}
