package app.calendar.days;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarWidget;

import java.time.LocalDate;
import java.util.Set;

import app.booking.calendar.DayStatus;
import app.calendar.adapter.CalendarDay;

import kotlin.jvm.internal.Intrinsics;

/** The availability a day's background shows, read from the day statuses the widget was given. */
public final class DayBackgroundStyler {
    public final BookingChooseTimeCalendarWidget widget;

    public DayBackgroundStyler(BookingChooseTimeCalendarWidget widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.widget = widget;
    }

    /** The share of [date] that can still be booked; null when the day has no free time or is unknown. */
    public Double availabilityOf(LocalDate date) {
        Set<? extends CalendarDay> days = this.widget.days;
        if (days != null) {
            for (CalendarDay day : days) {
                if (day instanceof DayStatus.Available && day.getDay().equals(date)) {
                    return ((DayStatus.Available) day).getAvailability();
                }
            }
        }
        return null;
    }
}
