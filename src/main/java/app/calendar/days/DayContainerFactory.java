package app.calendar.days;

import android.view.View;
import android.widget.TextView;

import app.calendar.adapter.DayViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps each day cell view the booking calendars inflate (a TextView, the calendars'
 * cv_dayViewResource) in the holder the day delegates draw on.
 */
public final class DayContainerFactory implements Function1<View, DayViewHolder> {
    public static final DayContainerFactory INSTANCE = new DayContainerFactory();

    private DayContainerFactory() {
    }

    @Override
    public DayViewHolder invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new DayCell(view);
    }

    /** One day cell: the number is its text, the day's state its colours and background. */
    public static final class DayCell extends DayViewHolder {
        public final TextView text;

        public DayCell(View view) {
            super(view);
            this.text = (TextView) view;
        }
    }
}
