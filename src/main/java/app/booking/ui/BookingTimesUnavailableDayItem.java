/*
 * Holds the data for a day that has no bookable times: a date, a title and a description, all
 * required to be non-null. It has no decoration, unlike the other rows here. Equality and hashing
 * use all three fields. ClickDispatcher's type 1 passes this item's date to its click callback.
 */
package app.booking.ui;

import com.privovik.resources.Text;

import java.time.LocalDate;

import app.list.ListItem2;
import kotlin.jvm.internal.Intrinsics;
import app.ui.delegates.HashCombiner;

public final class BookingTimesUnavailableDayItem implements ListItem2 {
    public final LocalDate date;
    public final Text description;
    public final Text title;

    /**
     * All three fields are checked, so hashCode can call hashCode on the date and description
     * without null guards.
     */
    public BookingTimesUnavailableDayItem(LocalDate localDate, Text text, Text text2) {
        Intrinsics.checkNotNullParameter(localDate, "date");
        Intrinsics.checkNotNullParameter(text, "title");
        Intrinsics.checkNotNullParameter(text2, "description");
        this.date = localDate;
        this.title = text;
        this.description = text2;
    }

    @Override
    public boolean isSameItem(ListItem2 listItem2) {
        Intrinsics.checkNotNullParameter(listItem2, "other");
        // Only the class is compared, so any two unavailable-day items count as the same row even
        // for different dates.
        return listItem2 instanceof BookingTimesUnavailableDayItem;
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
        if (!(obj instanceof BookingTimesUnavailableDayItem)) {
            return false;
        }
        BookingTimesUnavailableDayItem bookingTimesUnavailableDayItem = (BookingTimesUnavailableDayItem) obj;
        if (!Intrinsics.areEqual(this.date, bookingTimesUnavailableDayItem.date) || !Intrinsics.areEqual(this.title, bookingTimesUnavailableDayItem.title) || !Intrinsics.areEqual(this.description, bookingTimesUnavailableDayItem.description)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The date's hash times 31 and the title are passed with 31 to HashCombiner.combineHash,
        // and the description's hash is added to the result. All three fields that equals compares
        // take part.
        return this.description.hashCode() + HashCombiner.combineHash(this.title, this.date.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        LocalDate localDate = this.date;
        Text text = this.title;
        Text text2 = this.description;
        return "BookingTimesUnavailableDayItem(date=" + localDate + ", title=" + text + ", description=" + text2 + ")";
    }
}
