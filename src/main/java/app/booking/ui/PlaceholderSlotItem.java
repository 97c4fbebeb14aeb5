/*
 * Shared, stateless placeholder cell; any placeholder counts as the same item as any other, and
 * content equality comes from ListItem2's default.
 */
package app.booking.ui;

import kotlin.jvm.internal.Intrinsics;

import app.list.ListItem2;

public final class PlaceholderSlotItem implements ListItem2 {
    public static final PlaceholderSlotItem INSTANCE = new PlaceholderSlotItem();

    @Override
    public boolean isContentEqual(ListItem2 otherItem) {
        return ListItem2.DefaultImpls.isContentEqual(this, otherItem);
    }

    @Override
    public boolean isSameItem(ListItem2 otherItem) {
        Intrinsics.checkNotNullParameter(otherItem, "other");
        return otherItem instanceof PlaceholderSlotItem;
    }
}
