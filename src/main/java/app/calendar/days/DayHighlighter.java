package app.calendar.days;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.AnimationState;
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarWidget;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether a day is drawn as the selected one: it is the widget's selected date and no week/month
 * switch runs (while the outgoing calendar fades, its selected day is drawn plain).
 */
public final class DayHighlighter {
    public final BookingChooseTimeCalendarWidget widget;

    public DayHighlighter(BookingChooseTimeCalendarWidget widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.widget = widget;
    }

    public boolean isSelected(LocalDate date) {
        return date.equals(this.widget.selectedDate) && this.widget.getAnimationState() == AnimationState.Idle;
    }
}
