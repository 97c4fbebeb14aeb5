package app.booking.chooselocation2;

import kotlin.jvm.internal.Intrinsics;

import booking.spacing.BookingDecoration;
import booking.spacing.Decorable;
import app.list.ListItem2;

import java.util.List;

/**
 * Row that holds only decorations and no data of its own.
 */
public final class DecorationsListItem implements ListItem2, Decorable {
    public List<? extends BookingDecoration> decorations;

    public DecorationsListItem(List<? extends BookingDecoration> decorations) {
        Intrinsics.checkNotNullParameter(decorations, "decorations");
        this.decorations = decorations;
    }

    @Override
    public void setDecorations(List<? extends BookingDecoration> decorations) {
        Intrinsics.checkNotNullParameter(decorations, "<set-?>");
        this.decorations = decorations;
    }

    @Override
    public List<BookingDecoration> getDecorations() {
        return (List<BookingDecoration>) decorations;
    }

    @Override
    public boolean isSameItem(ListItem2 other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof DecorationsListItem;
    }

    @Override
    public boolean areContentsSame(ListItem2 other) {
        return ListItem2.DefaultImpls.areContentsSame(this, other);
    }
}
