/*
 * Puts a copy of a captured TipInfo into an order selection. The copy keeps the predefined tips,
 * default tip and currency and clears its last two fields.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection;
import com.privovik.squire.screens.booking_flow_v3.booking.data.TipInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TipInfoMapper extends Lambda implements Function1 {
    /**
     * Captured at construction; every invoke builds its tip info from this one value.
     */
    public final TipInfo info;

    public TipInfoMapper(TipInfo tipInfo) {
        super(1);
        this.info = tipInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        BookingOrderSelection selection = (BookingOrderSelection) obj;
        Intrinsics.checkNotNullParameter(selection, "it");
        // The eighth argument is the tip info; every other selection field passes through
        // unchanged.
        return selection.copy(selection.getCartId(), selection.getShop(), selection.getPrimaryBarberInfo(), selection.getServices(), selection.getTime(), selection.getUserOverriddenBarberInfo(), selection.getFinalBarberInfo(),
                this.info.copy(this.info.getPredefinedTips(), this.info.getDefaultTip(), this.info.getCurrency(), null, null), selection.getPromoCode(), selection.getGiftCard());
    }
}
