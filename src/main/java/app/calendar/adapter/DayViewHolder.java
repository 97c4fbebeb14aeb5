package app.calendar.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.kizitonwose.calendarview.ui.ViewContainer;

/**
 * Holder for one calendar day. CalendarAdapter.b fills item and type just before a delegate binds
 * it.
 */
public abstract class DayViewHolder extends ViewContainer {
    public com.kizitonwose.calendarview.model.CalendarDay item;
    public CalendarDay type;
    /** The resolved day as one of the app's day states (null when it is none); a tap reads it. */
    public DayState day;

    public DayViewHolder(View view) {
        super(view);
    }
}
