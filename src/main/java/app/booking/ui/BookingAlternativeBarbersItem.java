/*
 * List item holding a column count and the alternative-barber entries to show, plus a mutable
 * spacing decoration used by the list's spacing logic. For diffing, isSameItem treats any two
 * instances of this class as the same row, whatever their contents, and leaves content changes to
 * isContentEqual. equals and hashCode compare only columns and items. The decoration is left out,
 * so changing it never changes equality.
 */
package app.booking.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

import booking.spacing.TopGap;

public final class BookingAlternativeBarbersItem implements app.list.ListItem2, booking.spacing.DecorationAware {
    public final int columns;
    public final List<AlternativeBarberItem> items;
    /**
     * Starts as TopGap.Companion.getThree() and is replaced through setDecoration, which rejects
     * null.
     */
    public booking.spacing.BookingDecoration selection;

    public BookingAlternativeBarbersItem(int columns, List<AlternativeBarberItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.columns = columns;
        this.items = items;
        Objects.requireNonNull(TopGap.Companion);
        this.selection = TopGap.Companion.getThree();
    }

    @Override
    public void setDecorations(List<? extends booking.spacing.BookingDecoration> list) {
        // Both list-based decoration accessors defer to the interface's default implementations.
        booking.spacing.DecorationAware.DefaultImpls.setDecorations(this, list);
    }

    @Override
    public List<booking.spacing.BookingDecoration> getDecorations() {
        return booking.spacing.DecorationAware.DefaultImpls.getDecorations(this);
    }

    @Override
    public boolean isSameItem(app.list.ListItem2 other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof BookingAlternativeBarbersItem;
    }

    @Override
    public booking.spacing.BookingDecoration getDecoration() {
        return this.selection;
    }

    @Override
    public void setDecoration(booking.spacing.BookingDecoration decoration) {
        Intrinsics.checkNotNullParameter(decoration, "<set-?>");
        this.selection = decoration;
    }

    @Override
    public boolean isContentEqual(app.list.ListItem2 item) {
        return app.list.ListItem2.DefaultImpls.isContentEqual(this, item);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookingAlternativeBarbersItem)) {
            return false;
        }
        BookingAlternativeBarbersItem other = (BookingAlternativeBarbersItem) o;
        if (this.columns != other.columns) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: columns 2 with an items list whose hash is h gives 2 * 31 + h = 62 + h. Like
        // equals, this ignores the decoration.
        int result = Integer.hashCode(this.columns);
        result = result * 31 + this.items.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BookingAlternativeBarbersItem(columns=" + this.columns + ", items=" + this.items + ")";
    }
}
