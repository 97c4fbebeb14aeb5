/*
 * Holds the data for the calendar row of the choose-time list: a set of calendar days, the
 * selected date and a calendar mode. It also carries a mutable spacing decoration. equals and
 * hashCode use only the three data fields, so changing the decoration never changes equality.
 * isSameItem matches any two calendar items, so a list diff treats a new one as the same row with
 * possibly changed content. Content comparison is left to ListItem2's default implementation.
 */
package app.booking.ui;

import com.privovik.SquireMOTW.R;
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarWidget;

import app.calendar.adapter.CalendarDay;
import booking.spacing.BookingDecoration;
import booking.spacing.DecorationAware;
import app.list.ListItem2;
import java.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;
import booking.spacing.TopGap;

import java.util.List;
import java.util.Set;

public final class BookingChooseTimeCalendarItem implements ListItem2, DecorationAware {
    public final BookingChooseTimeCalendarWidget.CalendarMode calendarMode;
    public final Set<CalendarDay> days;
    public BookingDecoration decoration;
    public final LocalDate selectedDate;

    public BookingChooseTimeCalendarItem(Set<? extends CalendarDay> set, LocalDate localDate, BookingChooseTimeCalendarWidget.CalendarMode calendarMode) {
        Intrinsics.checkNotNullParameter(set, "days");
        Intrinsics.checkNotNullParameter(localDate, "selectedDate");
        Intrinsics.checkNotNullParameter(calendarMode, "calendarMode");
        // The cast only narrows the wildcard type; the caller's set is stored without copying, so
        // later changes to it show through this item.
        this.days = (Set<CalendarDay>) set;
        this.selectedDate = localDate;
        this.calendarMode = calendarMode;
        // Each instance starts with a top gap of the grid_1_5 dimension; setDecoration replaces it
        // for this instance only.
        this.decoration = new TopGap(R.dimen.grid_1_5);
    }

    @Override
    public void setDecorations(List<? extends BookingDecoration> list) {
        // The list-based decoration accessors are delegated to DecorationAware's default
        // implementation instead of being stored here.
        DecorationAware.DefaultImpls.setDecorations(this, list);
    }

    @Override
    public List<BookingDecoration> getDecorations() {
        return DecorationAware.DefaultImpls.getDecorations(this);
    }

    @Override
    public boolean isSameItem(ListItem2 listItem2) {
        Intrinsics.checkNotNullParameter(listItem2, "other");
        // Only the class is compared, so any calendar item counts as the same row whatever its
        // days or date.
        return listItem2 instanceof BookingChooseTimeCalendarItem;
    }

    @Override
    public BookingDecoration getDecoration() {
        return this.decoration;
    }

    @Override
    public void setDecoration(BookingDecoration bookingDecoration) {
        // The decoration field is non-null; a null argument throws here.
        Intrinsics.checkNotNullParameter(bookingDecoration, "<set-?>");
        this.decoration = bookingDecoration;
    }

    @Override
    public boolean isContentEqual(ListItem2 listItem2) {
        return ListItem2.DefaultImpls.isContentEqual(this, listItem2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingChooseTimeCalendarItem)) {
            return false;
        }
        BookingChooseTimeCalendarItem bookingChooseTimeCalendarItem = (BookingChooseTimeCalendarItem) obj;
        // days, selectedDate and calendarMode must all match; the decoration is not compared.
        if (!Intrinsics.areEqual(this.days, bookingChooseTimeCalendarItem.days) || !Intrinsics.areEqual(this.selectedDate, bookingChooseTimeCalendarItem.selectedDate) || !Intrinsics.areEqual(this.calendarMode, bookingChooseTimeCalendarItem.calendarMode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier chain ((days·31 + selectedDate)·31 + calendarMode); for
        // hashes 1, 2 and 3 it gives (31 + 2)·31 + 3 = 1026.
        return this.calendarMode.hashCode() + ((this.selectedDate.hashCode() + (this.days.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        Set<CalendarDay> set = this.days;
        LocalDate localDate = this.selectedDate;
        BookingChooseTimeCalendarWidget.CalendarMode calendarMode2 = this.calendarMode;
        return "BookingChooseTimeCalendarItem(days=" + set + ", selectedDate=" + localDate + ", calendarMode=" + calendarMode2 + ")";
    }
}
