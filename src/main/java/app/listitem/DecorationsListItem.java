/*
 * Holds a list row made of a fixed id and a replaceable list of booking decorations, and
 * implements Decorable so spacing code can read and overwrite the decorations after construction.
 */
package app.listitem;

import java.util.List;

import booking.spacing.BookingDecoration;
import booking.spacing.Decorable;
import app.list.BaseListItem;
import kotlin.jvm.internal.Intrinsics;

public final class DecorationsListItem extends BaseListItem implements Decorable {
    /**
     * This field is not final because setDecorations swaps the whole list; both the constructor
     * and the setter reject null.
     */
    public List<? extends BookingDecoration> decorations;
    public final String itemId;

    public DecorationsListItem(String id, List<? extends BookingDecoration> decorations) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(decorations, "decorations");
        this.itemId = id;
        this.decorations = decorations;
    }

    @Override
    public void setDecorations(List<? extends BookingDecoration> decorations) {
        Intrinsics.checkNotNullParameter(decorations, "<set-?>");
        this.decorations = decorations;
    }

    @Override
    public List<BookingDecoration> getDecorations() {
        return (List<BookingDecoration>) this.decorations;
    }

    @Override
    public String getId() {
        return this.itemId;
    }
}
