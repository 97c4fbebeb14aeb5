package app.booking.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

import booking.spacing.TopGap;

/**
 * List item that holds alternative barbers in columns and carries one mutable decoration.
 */
public final class BookingAlternativeBarbersItem implements recycler.ListItem2, decorations.DecorationAware {
    public final int columns;
    public final List<AlternativeBarberItem> items;
    public decorations.BookingDecoration selection;

    public BookingAlternativeBarbersItem(int columns, List<AlternativeBarberItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.columns = columns;
        this.items = items;
        Objects.requireNonNull(TopGap.companion);
        // requireNonNull only checks the companion. Every new item starts with TopGap.three.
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
        // Any two instances count as the same entry, regardless of their columns or items.
        return other instanceof BookingAlternativeBarbersItem;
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
     * Equality compares columns and items only. selection is ignored, so redecorating an item
     * keeps it equal.
     */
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
        // Example: columns 3 with an empty items list gives 3 * 31 + 1 = 94.
        int result = Integer.hashCode(this.columns);
        result = result * 31 + this.items.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BookingAlternativeBarbersItem(columns=" + this.columns + ", items=" + this.items + ")";
    }
}
