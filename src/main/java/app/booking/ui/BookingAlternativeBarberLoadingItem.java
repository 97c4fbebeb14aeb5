package app.booking.ui;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.list.ListItem2;

import booking.spacing.BookingDecoration;
import booking.spacing.DecorationAware;

import booking.spacing.TopGap;

/**
 * Loading placeholder sized by columns and rows. Any two instances are the same item, but equals
 * also compares the sizes, so a size change gives the same item yet unequal objects.
 */
public final class BookingAlternativeBarberLoadingItem implements ListItem2, DecorationAware {
    public final int columns;
    public final int rows;
    public BookingDecoration state;

    public BookingAlternativeBarberLoadingItem(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
        Objects.requireNonNull(TopGap.Companion);
        // Every new instance starts with TopGap.three as its decoration.
        this.state = TopGap.three;
    }

    @Override
    public boolean isContentEqual(ListItem2 otherItem) {
        return ListItem2.DefaultImpls.isContentEqual(this, otherItem);
    }

    @Override
    public boolean isSameItem(ListItem2 otherItem) {
        Intrinsics.checkNotNullParameter(otherItem, "other");
        return otherItem instanceof BookingAlternativeBarberLoadingItem;
    }

    @Override
    public void setDecorations(List<? extends BookingDecoration> gapTypes) {
        DecorationAware.DefaultImpls.setDecorations(this, gapTypes);
    }

    @Override
    public BookingDecoration getDecoration() {
        return this.state;
    }

    /**
     * Replaces the decoration held in state. Null is rejected.
     */
    @Override
    public void setDecoration(BookingDecoration bookingDecoration) {
        Intrinsics.checkNotNullParameter(bookingDecoration, "<set-?>");
        this.state = bookingDecoration;
    }

    @Override
    public List<BookingDecoration> getDecorations() {
        return DecorationAware.DefaultImpls.getDecorations(this);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookingAlternativeBarberLoadingItem)) {
            return false;
        }
        BookingAlternativeBarberLoadingItem bookingAlternativeBarberLoadingItem = (BookingAlternativeBarberLoadingItem) other;
        if (this.columns != bookingAlternativeBarberLoadingItem.columns) {
            return false;
        }
        return this.rows == bookingAlternativeBarberLoadingItem.rows;
    }

    @Override
    public int hashCode() {
        // Matches equals on columns and rows. For example, 3 columns and 2 rows give 3 * 31 + 2 =
        // 95.
        return (Integer.hashCode(this.columns) * 31) + Integer.hashCode(this.rows);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BookingAlternativeBarberLoadingItem(columns=");
        sb.append(this.columns);
        sb.append(", rows=");
        sb.append(this.rows);
        sb.append(")");
        return sb.toString();
    }
}
