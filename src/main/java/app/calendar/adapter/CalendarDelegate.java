package app.calendar.adapter;

import android.content.Context;

import ns.m_2;

/**
 * Renders one kind of calendar day. handles decides which resolved types it is given.
 */
public abstract class CalendarDelegate<T extends CalendarDay, V extends m_2> {
    public abstract void bind(V v, ms.a_2 calendarItem, T t);

    public abstract boolean handles(CalendarDay calendarDay);

    public abstract void onCreate(Context context);
}
