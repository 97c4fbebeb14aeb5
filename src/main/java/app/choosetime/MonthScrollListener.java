/*
 * Called by the calendar each time it settles on a month; it works out which month is really shown
 * and publishes it through the owning TimeChooserView's relay as a CalendarMonthChanged event.
 */
package app.choosetime;

import app.choosetime.AppointmentContract.Event;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.CalendarMonth;
import com.kizitonwose.calendarview.model.DayOwner;

import com.kizitonwose.calendarview.utils.ExtensionsKt;

import java.time.LocalDate;
import java.time.YearMonth;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class MonthScrollListener implements Function1 {
    public final TimeChooserView owner;

    public MonthScrollListener(TimeChooserView owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o) {
        CalendarMonth month = (CalendarMonth) o;
        // The first day that belongs to the scrolled-to month decides which month is visible.
        Iterator<CalendarDay> iterator = CollectionsKt.flatten(month.getWeekDays()).iterator();
        // Week rows also hold leading and trailing days owned by the neighbouring months, so the
        // loop skips those and stops at the first day owned by this month.
        CalendarDay firstDay = null;
        while (iterator.hasNext()) {
            CalendarDay day = iterator.next();
            if (day.getOwner() == DayOwner.THIS_MONTH) {
                firstDay = day;
                break;
            }
        }
        YearMonth yearMonth = null;
        if (firstDay != null) {
            LocalDate date = firstDay.getDate();
            if (date != null) {
                yearMonth = ExtensionsKt.getYearMonth(date);
            }
        }
        // If no such day exists or its date is null, the month's own YearMonth is used instead, so
        // an event is sent on every call.
        owner.events.accept(new Event.CalendarMonthChanged(yearMonth == null ? month.getYearMonth() : yearMonth));
        // Unit is returned because the calendar calls this as a Kotlin function returning Unit.
        return Unit.INSTANCE;
    }
}
