/*
 * Sets the chosen tip on a BookingOrderSelection. The stored tip info is replaced by a copy of the
 * captured TipInfo whose selected tip is the captured Tip, and every other selection field is
 * kept.
 */
package app.booking.mappers;

import com.privovik.squire.data.features.tips.Tip;
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection;
import com.privovik.squire.screens.booking_flow_v3.booking.data.TipInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetBookingTip extends Lambda implements Function1 {
    public final TipInfo tipInfo;
    public final Tip tip;

    public SetBookingTip(TipInfo tipInfo, Tip tip) {
        super(1);
        this.tipInfo = tipInfo;
        this.tip = tip;
    }

    @Override
    public final Object invoke(Object obj) {
        BookingOrderSelection bookingOrderSelection = (BookingOrderSelection) obj;
        Intrinsics.checkNotNullParameter(bookingOrderSelection, "it");
        // The new tip info is built from the captured TipInfo, not the selection's own, so the
        // captured predefined tips, default and currency apply. The fourth argument, which
        // elsewhere holds the custom tip, is set to null whatever kind of tip is passed.
        return bookingOrderSelection.copy(bookingOrderSelection.getCartId(), bookingOrderSelection.getShop(), bookingOrderSelection.getPrimaryBarberInfo(), bookingOrderSelection.getServices(), bookingOrderSelection.getTime(), bookingOrderSelection.getUserOverriddenBarberInfo(), bookingOrderSelection.getFinalBarberInfo(), this.tipInfo.copy(this.tipInfo.getPredefinedTips(), this.tipInfo.getDefaultTip(), this.tipInfo.getCurrency(), null, this.tip), bookingOrderSelection.getPromoCode(), bookingOrderSelection.getGiftCard());
    }
}
