package app.calendar.adapter;

import com.kizitonwose.calendarview.model.CalendarDay;

/**
 * Maps a calendar item to the day type that CalendarAdapter uses to choose a delegate.
 */
public interface DayTypeResolver {
    CalendarDay resolveDay(CalendarDay calendarItem);
}
