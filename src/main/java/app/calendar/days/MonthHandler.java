package app.calendar.days;

import com.kizitonwose.calendarview.model.DayOwner;
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarWidget;

import java.time.LocalDate;

import app.calendar.adapter.CalendarDay;
import app.calendar.delegates.DateItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resolves days while the widget shows the month grid (also before any mode is set): a day of the
 * shown month becomes a DayItem, a date of the month before or after a DateItem.
 */
public final class MonthHandler {
    public final BookingChooseTimeCalendarWidget widget;

    public MonthHandler(BookingChooseTimeCalendarWidget widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.widget = widget;
    }

    /** True unless the widget is in week mode. */
    public boolean isActive() {
        return !(this.widget.mode instanceof BookingChooseTimeCalendarWidget.CalendarMode.Week);
    }

    public CalendarDay resolve(com.kizitonwose.calendarview.model.CalendarDay calendarItem, boolean enabled, boolean selected, Double availability) {
        LocalDate date = calendarItem.getDate();
        if (calendarItem.getOwner() != DayOwner.THIS_MONTH) {
            return new DateItem(date, enabled);
        }
        return new DayItem(date, availability, selected, enabled);
    }
}
