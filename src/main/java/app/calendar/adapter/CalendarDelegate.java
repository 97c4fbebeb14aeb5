/*
 * Draws one kind of resolved CalendarDay: CalendarAdapter binds with the first delegate whose
 * handles returns true.
 */
package app.calendar.adapter;

import android.content.Context;

import com.kizitonwose.calendarview.ui.ViewContainer;

public abstract class CalendarDelegate<T extends CalendarDay, V extends ViewContainer> {
    public abstract void bind(V v, com.kizitonwose.calendarview.model.CalendarDay calendarItem, T t);

    public abstract boolean handles(CalendarDay calendarDay);

    public abstract void onCreate(Context context);
}
