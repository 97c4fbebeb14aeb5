package app.booking.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton item. Any two EmptyItem instances count as the same list entry.
 */
public final class EmptyItem implements recycler.ListItem2 {
    public static final EmptyItem instance = new EmptyItem();

    @Override
    public boolean areItemsTheSame(recycler.ListItem2 other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof EmptyItem;
    }

    @Override
    public boolean areContentsTheSame(recycler.ListItem2 item) {
        return recycler.ListItem2.DefaultImpls.areContentsTheSame(this, item);
    }
}
