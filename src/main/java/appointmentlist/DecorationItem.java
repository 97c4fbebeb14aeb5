/*
 * List item that carries only spacing decorations and no other content.
 */
package appointmentlist;

import app.booking.chooselocation2.DecorationsListItem;

import booking.spacing.BookingDecoration;
import booking.spacing.Decorable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.list.ListItem2;

public final class DecorationItem implements ListItem2, Decorable {
    /**
     * Mutable: the setter rejects null and the getter returns this same list through an unchecked
     * cast.
     */
    public List<? extends BookingDecoration> decorations;

    @Override
    public List<BookingDecoration> getDecorations() {
        return (List<BookingDecoration>) this.decorations;
    }

    @Override
    public void setDecorations(List<? extends BookingDecoration> decorations) {
        Intrinsics.checkNotNullParameter(decorations, "<set-?>");
        this.decorations = decorations;
    }

    public DecorationItem(List<? extends BookingDecoration> decorations) {
        super();
        Intrinsics.checkNotNullParameter(decorations, "decorations");
        this.decorations = decorations;
    }

    @Override
    public boolean isSameItem(ListItem2 other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof DecorationItem;
    }

    @Override
    public boolean isContentEqual(ListItem2 listItem2) {
        return ListItem2.DefaultImpls.isContentEqual(this, listItem2);
    }
}
