package app.booking.ui;

import com.privovik.resources.Text;

import java.util.List;
import java.util.Objects;

import booking.spacing.BookingDecoration;
import booking.spacing.DecorationAware;
import app.list.ListItem2;
import kotlin.jvm.internal.Intrinsics;
import booking.spacing.TopGap;

/**
 * Header above the time list. Both texts may be null, and equality and hashing treat null as a
 * value.
 */
public final class BookingChooseTimeTimesHeaderItem implements ListItem2, DecorationAware {
    public final Text dateText;
    public final Text descriptionText;
    public BookingDecoration decoration;

    public BookingChooseTimeTimesHeaderItem(Text text, Text text2) {
        this.dateText = text;
        this.descriptionText = text2;
        // This only touches the companion, which throws if it is null. The result is not used.
        Objects.requireNonNull(TopGap.Companion);
        // Header items start with the TopGap.four decoration. setDecoration may replace it later.
        this.decoration = TopGap.four;
    }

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
        // Any two header items count as the same row. Changed texts are reported through
        // isContentEqual.
        return listItem2 instanceof BookingChooseTimeTimesHeaderItem;
    }

    @Override
    public BookingDecoration getDecoration() {
        return this.decoration;
    }

    @Override
    public void setDecoration(BookingDecoration bookingDecoration) {
        Intrinsics.checkNotNullParameter(bookingDecoration, "<set-?>");
        this.decoration = bookingDecoration;
    }

    @Override
    public boolean isContentEqual(ListItem2 listItem2) {
        return ListItem2.DefaultImpls.isContentEqual(this, listItem2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingChooseTimeTimesHeaderItem)) {
            return false;
        }
        BookingChooseTimeTimesHeaderItem bookingChooseTimeTimesHeaderItem = (BookingChooseTimeTimesHeaderItem) obj;
        if (!Intrinsics.areEqual(this.dateText, bookingChooseTimeTimesHeaderItem.dateText) || !Intrinsics.areEqual(this.descriptionText, bookingChooseTimeTimesHeaderItem.descriptionText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Text text = this.dateText;
        int i = 0;
        // A null text contributes 0. For example, a null dateText and a descriptionText hashing to
        // 7 give 0*31+7 = 7.
        int hashCode = (text == null ? 0 : text.hashCode()) * 31;
        Text text2 = this.descriptionText;
        if (text2 != null) {
            i = text2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        Text text = this.dateText;
        Text text2 = this.descriptionText;
        return "BookingChooseTimeTimesHeaderItem(dateText=" + text + ", descriptionText=" + text2 + ")";
    }
}
