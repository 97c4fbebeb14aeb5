/*
 * Stateless placeholder list item with one shared instance. Any two EmptyItem objects count as the
 * same row, and content comparison falls to the interface default.
 */
package app.booking.ui;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyItem implements app.list.ListItem2 {
    public static final EmptyItem instance = new EmptyItem();

    @Override
    public boolean isSameItem(app.list.ListItem2 other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof EmptyItem;
    }

    @Override
    public boolean isContentEqual(app.list.ListItem2 item) {
        return app.list.ListItem2.DefaultImpls.isContentEqual(this, item);
    }
}
