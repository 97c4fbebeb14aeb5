/*
 * Derives toolbar rendering values from a toolbar description and booking info. Once the order is
 * confirmed, the tint is forced to Gray and the content is hidden. Otherwise the toolbar's own
 * tint is used and the content shows. The title and border come straight from the toolbar.
 */
package ui.booking;

import com.privovik.resources.Text;
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarState {
    public final BookingInfo bookingInfo;
    public final boolean showBorder;
    public final boolean showContent;
    public final Text title;
    public final BookingFlow.Toolbar.Tint tint;
    public final BookingFlow.Toolbar toolbar;

    public ToolbarState(BookingFlow.Toolbar toolbar, BookingInfo bookingInfo) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        Intrinsics.checkNotNullParameter(bookingInfo, "bookingInfo");
        this.toolbar = toolbar;
        this.bookingInfo = bookingInfo;
        this.title = toolbar.getTitle();
        this.tint = bookingInfo.getOrderConfirmed() ? BookingFlow.Toolbar.Tint.Gray : toolbar.tint;
        this.showBorder = toolbar.showBorder;
        this.showContent = !bookingInfo.getOrderConfirmed();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolbarState)) {
            return false;
        }
        ToolbarState toolbarState = (ToolbarState) obj;
        // Equality uses only toolbar and bookingInfo, because the other fields are computed from
        // them in the constructor.
        if (!Intrinsics.areEqual(this.toolbar, toolbarState.toolbar) || !Intrinsics.areEqual(this.bookingInfo, toolbarState.bookingInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with multiplier 31; for example, hashes 2 and 5 give 2*31+5 =
        // 67.
        return (this.toolbar.hashCode() * 31) + this.bookingInfo.hashCode();
    }

    @Override
    public String toString() {
        BookingFlow.Toolbar toolbar = this.toolbar;
        BookingInfo bookingInfo = this.bookingInfo;
        return "ToolbarState(toolbar=" + toolbar + ", bookingInfo=" + bookingInfo + ")";
    }
}
