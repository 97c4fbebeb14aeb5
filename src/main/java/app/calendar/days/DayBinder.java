package app.calendar.days;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarWidget;
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.AnimationState;

import java.time.LocalDate;

import app.calendar.adapter.CalendarDay;
import app.calendar.adapter.CalendarItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The booking calendars' day tap: hands the tapped date and its resolved item to the click
 * handler, unless the day can't be booked or a week/month switch is running.
 */
public final class DayBinder implements Function2<LocalDate, CalendarDay, Unit> {
    public final BookingChooseTimeCalendarWidget widget;
    public final Function2<? super LocalDate, ? super CalendarItem, ?> onClick;

    public DayBinder(BookingChooseTimeCalendarWidget widget, Function2<? super LocalDate, ? super CalendarItem, ?> onClick) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.widget = widget;
        this.onClick = onClick;
    }

    @Override
    public Unit invoke(LocalDate date, CalendarDay day) {
        if (day instanceof CalendarItem && ((CalendarItem) day).getEnabled() && this.widget.getAnimationState() == AnimationState.Idle) {
            this.onClick.invoke(date, (CalendarItem) day);
        }
        return Unit.INSTANCE;
    }
}
