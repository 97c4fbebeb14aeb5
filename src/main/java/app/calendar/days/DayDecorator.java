package app.calendar.days;

import java.time.LocalDate;
import java.time.ZoneId;

import app.calendar.adapter.CalendarDay;
import app.calendar.adapter.DayTypeResolver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resolves each day the booking calendars show into the item its delegate draws: whether it can
 * be booked (before today in the shop's zone or closed: no), whether it is the selected day, its
 * availability, and then the month grid's or the week strip's item for it.
 */
public final class DayDecorator implements DayTypeResolver {
    public final ZoneId shopZoneId;
    public final WeekDayHandler weekDayHandler;
    public final MonthHandler monthHandler;
    public final DayHighlighter highlighter;
    public final DayTextStyler textStyler;
    public final DayBackgroundStyler backgroundStyler;

    public DayDecorator(ZoneId shopZoneId, WeekDayHandler weekDayHandler, MonthHandler monthHandler, DayHighlighter highlighter, DayTextStyler textStyler, DayBackgroundStyler backgroundStyler) {
        Intrinsics.checkNotNullParameter(shopZoneId, "shopZoneId");
        this.shopZoneId = shopZoneId;
        this.weekDayHandler = weekDayHandler;
        this.monthHandler = monthHandler;
        this.highlighter = highlighter;
        this.textStyler = textStyler;
        this.backgroundStyler = backgroundStyler;
    }

    @Override
    public CalendarDay resolveDay(com.kizitonwose.calendarview.model.CalendarDay calendarItem) {
        Intrinsics.checkNotNullParameter(calendarItem, "calendarItem");
        LocalDate date = calendarItem.getDate();
        boolean enabled = this.textStyler.isEnabled(date, LocalDate.now(this.shopZoneId));
        boolean selected = this.highlighter.isSelected(date);
        Double availability = this.backgroundStyler.availabilityOf(date);
        if (this.monthHandler.isActive()) {
            return this.monthHandler.resolve(calendarItem, enabled, selected, availability);
        }
        return this.weekDayHandler.resolve(date, enabled, selected, availability);
    }
}
