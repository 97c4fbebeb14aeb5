package app.calendar.days;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarWidget;

import java.time.LocalDate;

import app.calendar.adapter.CalendarDay;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resolves days while the widget shows the week strip: the selected day becomes the HeaderItem
 * with the arrow that opens the month, the others WeekItems.
 */
public final class WeekDayHandler {
    public final BookingChooseTimeCalendarWidget widget;

    public WeekDayHandler(BookingChooseTimeCalendarWidget widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.widget = widget;
    }

    /** True while the widget is in week mode. */
    public boolean isActive() {
        return this.widget.mode instanceof BookingChooseTimeCalendarWidget.CalendarMode.Week;
    }

    public CalendarDay resolve(LocalDate date, boolean enabled, boolean selected, Double availability) {
        if (selected && enabled) {
            return new HeaderItem(date);
        }
        return new WeekItem(date, availability, enabled);
    }
}
