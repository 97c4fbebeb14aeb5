/*
 * Data-free marker item for the header row. Any two headers are the same item, and content
 * comparison uses the interface default.
 */
package booking.lorvidor.ui;

import app.list.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class BookingLorviDorHeaderListItem implements ListItem {
    @Override
    public boolean isContentSame(ListItem other) {
        return ListItem.DefaultImpls.isContentSame(this, other);
    }

    @Override
    public boolean isSameItem(ListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof BookingLorviDorHeaderListItem;
    }
}
