/*
 * List item for the any-barber row, carrying only whether that row is selected.
 */
package booking.lorvidor.ui;

import app.list.ListItem;

import appointment.details.RealmUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BookingLorviDorAnyListItem implements ListItem {
    public final boolean selected;

    public BookingLorviDorAnyListItem(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isContentSame(ListItem other) {
        return ListItem.DefaultImpls.isContentSame(this, other);
    }

    @Override
    public boolean isSameItem(ListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Any two instances count as the same item regardless of selected; only equals and the
        // content check see the flag.
        return other instanceof BookingLorviDorAnyListItem;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingLorviDorAnyListItem)) {
            return false;
        }
        return this.selected == ((BookingLorviDorAnyListItem) obj).selected;
    }

    /**
     * Returns 1 when selected and 0 otherwise, which keeps it consistent with equals, since that
     * compares only selected.
     */
    public int hashCode() {
        boolean selected = this.selected;
        if (selected) {
            return 1;
        }
        return selected ? 1 : 0;
    }

    public String toString() {
        return RealmUtils.concat("BookingLorviDorAnyListItem(selected=", this.selected, ")");
    }
}
