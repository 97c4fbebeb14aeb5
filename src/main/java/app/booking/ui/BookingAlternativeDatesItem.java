package app.booking.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

import booking.spacing.TopGap;

/**
 * List item that holds alternative dates in columns and carries one mutable decoration.
 */
public final class BookingAlternativeDatesItem implements recycler.ListItem2, decorations.DecorationAware {
    public final int columns;
    public final List<AlternativeDateItem> items;
    public decorations.BookingDecoration selection;

    public BookingAlternativeDatesItem(int columns, List<AlternativeDateItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.columns = columns;
        this.items = items;
        // requireNonNull only checks the companion. The default decoration is always TopGap.three.
        Objects.requireNonNull(TopGap.companion);
        this.selection = TopGap.three;
    }

    @Override
    public void setDecorations(List<? extends decorations.BookingDecoration> list) {
        decorations.DecorationAware.DefaultImpls.setDecorations(this, list);
    }

    @Override
    public List<decorations.BookingDecoration> getDecorations() {
        return decorations.DecorationAware.DefaultImpls.getDecorations(this);
    }

    @Override
    public boolean areItemsTheSame(recycler.ListItem2 other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Any two instances count as the same entry, whatever their columns or items.
        return other instanceof BookingAlternativeDatesItem;
    }

    @Override
    public decorations.BookingDecoration getDecoration() {
        return this.selection;
    }

    @Override
    public void setDecoration(decorations.BookingDecoration decoration) {
        Intrinsics.checkNotNullParameter(decoration, "<set-?>");
        this.selection = decoration;
    }

    @Override
    public boolean areContentsTheSame(recycler.ListItem2 item) {
        return recycler.ListItem2.DefaultImpls.areContentsTheSame(this, item);
    }

    /**
     * Equality uses columns and items only. selection is left out, so changing the decoration does
     * not change equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookingAlternativeDatesItem)) {
            return false;
        }
        BookingAlternativeDatesItem other = (BookingAlternativeDatesItem) o;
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
        // Example: columns 2 with an empty items list gives 2 * 31 + 1 = 63.
        int result = Integer.hashCode(this.columns);
        result = result * 31 + this.items.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BookingAlternativeDatesItem(columns=" + this.columns + ", items=" + this.items + ")";
    }
}
