package app.calendar.days;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarWidget;

import java.time.LocalDate;
import java.util.Set;

import app.booking.calendar.DayStatus;
import app.calendar.adapter.CalendarDay;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether a day's number is drawn as bookable or in the disabled colour: a day before today (in
 * the shop's zone) or a day the widget's statuses mark closed can't be booked.
 */
public final class DayTextStyler {
    public final BookingChooseTimeCalendarWidget widget;

    public DayTextStyler(BookingChooseTimeCalendarWidget widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.widget = widget;
    }

    public boolean isEnabled(LocalDate date, LocalDate today) {
        if (date.isBefore(today)) {
            return false;
        }
        Set<? extends CalendarDay> days = this.widget.days;
        if (days != null) {
            for (CalendarDay day : days) {
                if (day instanceof DayStatus.Closed && day.getDay().equals(date)) {
                    return false;
                }
            }
        }
        return true;
    }
}
