package app.calendar.days;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarWidget;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether a day's number is drawn as bookable or in the disabled colour: only a day before today (in
 * the shop's zone) can't be tapped. A closed day can: the selection then offers its next available time.
 */
public final class DayTextStyler {
    public final BookingChooseTimeCalendarWidget widget;

    public DayTextStyler(BookingChooseTimeCalendarWidget widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.widget = widget;
    }

    public boolean isEnabled(LocalDate date, LocalDate today) {
        return !date.isBefore(today);
    }
}
