/*
 * A singleton spacing row whose decoration lives in a static field, starting as a top gap of the
 * grid_1_5 dimension. getDecoration and setDecoration read and write that static. A change
 * therefore affects the singleton wherever it appears, in every list. equals is not overridden, so
 * equality is identity on the single INSTANCE.
 */
package app.booking.ui;

import com.privovik.SquireMOTW.R;

import booking.spacing.BookingDecoration;
import booking.spacing.DecorationAware;
import app.list.ListItem2;
import kotlin.jvm.internal.Intrinsics;
import booking.spacing.TopGap;

import java.util.List;

public final class DefaultSpacingItem implements ListItem2, DecorationAware {
    public static final DefaultSpacingItem INSTANCE = new DefaultSpacingItem();
    /**
     * Shared by all uses of INSTANCE; a value set through setDecoration persists for the life of
     * the class.
     */
    public static BookingDecoration defaultSpacing = new TopGap(R.dimen.grid_1_5);

    @Override
    public void setDecorations(List<? extends BookingDecoration> list) {
        DecorationAware.DefaultImpls.setDecorations(this, list);
    }

    @Override
    public List<BookingDecoration> getDecorations() {
        return DecorationAware.DefaultImpls.getDecorations(this);
    }

    @Override
    public boolean isSameItem(ListItem2 listItem2) {
        Intrinsics.checkNotNullParameter(listItem2, "other");
        // Only the class is compared, so the spacing row always matches itself across list
        // updates.
        return listItem2 instanceof DefaultSpacingItem;
    }

    @Override
    public BookingDecoration getDecoration() {
        return defaultSpacing;
    }

    @Override
    public void setDecoration(BookingDecoration bookingDecoration) {
        Intrinsics.checkNotNullParameter(bookingDecoration, "<set-?>");
        // This writes the static field, not an instance field, so every list showing the singleton
        // gets the new spacing.
        defaultSpacing = bookingDecoration;
    }

    @Override
    public boolean isContentEqual(ListItem2 listItem2) {
        return ListItem2.DefaultImpls.isContentEqual(this, listItem2);
    }
}
