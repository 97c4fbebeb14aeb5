package app.booking.ui;

import booking.spacing.TopGap;
import com.privovik.SquireMOTW.R;
import com.privovik.resources.Text;
import booking.spacing.BookingDecoration;
import booking.spacing.DecorationAware;
import app.list.ListItem2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Section title row whose identity is its type. Its decoration is mutable and separate from the
 * text.
 */
public final class BookingAlternativeTitleItem implements ListItem2, DecorationAware {

    public BookingDecoration decoration;

    public final Text text;

    public BookingAlternativeTitleItem(Text text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        // Every title starts with a grid_3_5 top gap; setDecoration can replace it later.
        this.decoration = new TopGap(R.dimen.grid_3_5);
    }

    // DecorationAware
    @Override
    public void setDecorations(List<? extends BookingDecoration> list) {
        DecorationAware.DefaultImpls.setDecorations(this, list);
    }

    // DecorationAware
    @Override
    public List<BookingDecoration> getDecorations() {
        return DecorationAware.DefaultImpls.getDecorations(this);
    }

    // ListItem2
    @Override
    public boolean isSameItem(ListItem2 other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Only the type is compared, so titles with different text count as the same row with
        // changed content.
        return other instanceof BookingAlternativeTitleItem;
    }

    // DecorationAware
    @Override
    public BookingDecoration getDecoration() {
        return this.decoration;
    }

    // DecorationAware
    @Override
    public void setDecoration(BookingDecoration bookingDecoration) {
        Intrinsics.checkNotNullParameter(bookingDecoration, "<set-?>");
        this.decoration = bookingDecoration;
    }

    // ListItem2
    @Override
    public boolean isSameContent(ListItem2 other) {
        return ListItem2.DefaultImpls.isSameContent(this, other);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookingAlternativeTitleItem)) {
            return false;
        }
        // Only text is compared, not decoration, so two titles that differ only in their gap are
        // equal. hashCode follows the same rule.
        return Intrinsics.areEqual(this.text, ((BookingAlternativeTitleItem) other).text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return "BookingAlternativeTitleItem(text=" + this.text + ')';
    }
}
