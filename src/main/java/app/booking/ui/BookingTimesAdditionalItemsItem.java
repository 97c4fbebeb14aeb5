package app.booking.ui;

import booking.thankyou.BookingItemUtils;
import booking.spacing.BookingDecoration;
import booking.spacing.DecorationAware;
import app.list.ListItem2;
import java.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * A list row whose identity is its type alone: any two instances count as the same row.
 */
public final class BookingTimesAdditionalItemsItem implements ListItem2, DecorationAware {

    /**
     * Mutable, yet part of equals and hashCode. Changing it while the item sits in a hashed
     * collection makes it unfindable there.
     */
    public BookingDecoration decoration;

    public final int columns;
    public final LocalDate date;
    public final boolean showNextTimeButton;

    public BookingTimesAdditionalItemsItem(BookingDecoration decoration, int columns, LocalDate date, boolean showNextTimeButton) {
        Intrinsics.checkNotNullParameter(decoration, "decoration");
        Intrinsics.checkNotNullParameter(date, "date");
        this.decoration = decoration;
        this.columns = columns;
        this.date = date;
        this.showNextTimeButton = showNextTimeButton;
    }

    // DecorationAware
    @Override
    public void setDecorations(List<? extends BookingDecoration> list) {
        DecorationAware.DefaultImpls.setDecorations(this, list);
    }

    // DecorationAware
    @Override
    public List<BookingDecoration> getDecorations() {
        return DecorationAware.DefaultImpls.getDecorations(this);
    }

    // ListItem2
    @Override
    public boolean isSameItem(ListItem2 other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Only the type is compared, so a new date, column count or button flag shows as changed
        // content on the same row, not as a new row.
        return other instanceof BookingTimesAdditionalItemsItem;
    }

    // DecorationAware
    @Override
    public BookingDecoration getDecoration() {
        return this.decoration;
    }

    // DecorationAware
    @Override
    public void setDecoration(BookingDecoration bookingDecoration) {
        Intrinsics.checkNotNullParameter(bookingDecoration, "<set-?>");
        this.decoration = bookingDecoration;
    }

    // ListItem2
    @Override
    public boolean isSameContent(ListItem2 other) {
        return ListItem2.DefaultImpls.isSameContent(this, other);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookingTimesAdditionalItemsItem)) {
            return false;
        }
        BookingTimesAdditionalItemsItem bookingTimesAdditionalItemsItem = (BookingTimesAdditionalItemsItem) other;
        if (!Intrinsics.areEqual(this.decoration, bookingTimesAdditionalItemsItem.decoration) || this.columns != bookingTimesAdditionalItemsItem.columns || !Intrinsics.areEqual(this.date, bookingTimesAdditionalItemsItem.date) || this.showNextTimeButton != bookingTimesAdditionalItemsItem.showNextTimeButton) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every field that equals compares feeds the hash, so equal items always hash equally.
        // Keep both in step when adding fields.
        int hash = this.decoration.hashCode() * 31;
        int withColumns = BookingItemUtils.combineHash(this.columns, hash, 31);
        int withDate = (this.date.hashCode() + withColumns) * 31;
        return withDate + (this.showNextTimeButton ? 1 : 0);
    }

    @Override
    public String toString() {
        return "BookingTimesAdditionalItemsItem(decoration=" + this.decoration + ", columns=" + this.columns + ", date=" + this.date + ", showNextTimeButton=" + this.showNextTimeButton + ')';
    }
}
