/*
 * Stores a chosen tip in an order selection. The captured TipInfo is copied with the tip in both
 * its fourth and fifth fields, and its predefined tips, default tip and currency are kept.
 */
package app.booking.mappers;

import com.privovik.squire.data.features.tips.Tip;
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection;
import com.privovik.squire.screens.booking_flow_v3.booking.data.TipInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TipSelectionMapper extends Lambda implements Function1 {
    public final TipInfo info;
    /**
     * Must be a Tip.Custom when invoke runs, because it is cast to that type there; any other Tip
     * subtype throws ClassCastException.
     */
    public final Tip tip;

    public TipSelectionMapper(TipInfo tipInfo, Tip tip) {
        super(1);
        this.info = tipInfo;
        this.tip = tip;
    }

    @Override
    public final Object invoke(Object obj) {
        BookingOrderSelection selection = (BookingOrderSelection) obj;
        Intrinsics.checkNotNullParameter(selection, "it");
        TipInfo tipInfo = this.info;
        Tip tip = this.tip;
        // The same tip fills both trailing TipInfo fields, once cast to Tip.Custom and once as a
        // plain Tip; the other selection fields pass through.
        return selection.copy(selection.getCartId(), selection.getShop(), selection.getPrimaryBarberInfo(), selection.getServices(), selection.getTime(), selection.getUserOverriddenBarberInfo(), selection.getFinalBarberInfo(),
                tipInfo.copy(tipInfo.getPredefinedTips(), tipInfo.getDefaultTip(), tipInfo.getCurrency(), (Tip.Custom) tip, tip), selection.getPromoCode(), selection.getGiftCard());
    }
}
