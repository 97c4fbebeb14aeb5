package app.calendar.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ns.m_2;

/**
 * Holder for one calendar day. CalendarAdapter.b fills item and type just before a delegate binds
 * it.
 */
public abstract class DayViewHolder extends m_2 {
    public ms.a_2 item;
    public CalendarDay type;

    public DayViewHolder(View view) {
        Intrinsics.e(view, "view");
        super(view);
    }
}
