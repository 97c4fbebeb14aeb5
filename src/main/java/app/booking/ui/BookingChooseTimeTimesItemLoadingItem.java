package app.booking.ui;

import java.util.List;
import java.util.Objects;

import booking.spacing.BookingDecoration;
import booking.spacing.DecorationAware;
import app.rib.screens.FormattingUtils;
import app.list.ListItem2;
import kotlin.jvm.internal.Intrinsics;
import booking.spacing.TopGap;

/**
 * Loading placeholder for the time grid, sized by columns and rows. Only columns and rows take
 * part in equality; the decoration does not.
 */
public final class BookingChooseTimeTimesItemLoadingItem implements ListItem2, DecorationAware {
    public final int columns;
    public BookingDecoration decoration;
    public final int rows;

    /**
     * There is no range check here. TimesLoadingBinder multiplies columns by rows, so a negative
     * product fails there and a large one can overflow int.
     */
    public BookingChooseTimeTimesItemLoadingItem(int i, int i2) {
        this.columns = i;
        this.rows = i2;
        Objects.requireNonNull(TopGap.Companion);
        // Loading items start with the TopGap.two decoration.
        this.decoration = TopGap.two;
    }

    @Override
    public void setDecorations(List<? extends BookingDecoration> list) {
        DecorationAware.DefaultImpls.setDecorations(this, list);
    }

    @Override
    public List<BookingDecoration> getDecorations() {
        return DecorationAware.DefaultImpls.getDecorations(this);
    }

    @Override
    public boolean isSameItem(ListItem2 listItem2) {
        Intrinsics.checkNotNullParameter(listItem2, "other");
        // Any two loading items count as the same row. A size change is reported as a content
        // change.
        return listItem2 instanceof BookingChooseTimeTimesItemLoadingItem;
    }

    @Override
    public BookingDecoration getDecoration() {
        return this.decoration;
    }

    @Override
    public void setDecoration(BookingDecoration bookingDecoration) {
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
        if (!(obj instanceof BookingChooseTimeTimesItemLoadingItem)) {
            return false;
        }
        BookingChooseTimeTimesItemLoadingItem bookingChooseTimeTimesItemLoadingItem = (BookingChooseTimeTimesItemLoadingItem) obj;
        if (this.columns != bookingChooseTimeTimesItemLoadingItem.columns || this.rows != bookingChooseTimeTimesItemLoadingItem.rows) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, 3 columns and 2 rows give 3*31+2 = 95.
        return Integer.hashCode(this.rows) + (Integer.hashCode(this.columns) * 31);
    }

    @Override
    public String toString() {
        int i = this.columns;
        return FormattingUtils.concatWithInt("BookingChooseTimeTimesItemLoadingItem(columns=", i, ", rows=", this.rows, ")");
    }
}
