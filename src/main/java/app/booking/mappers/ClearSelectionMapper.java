/*
 * Copies a booking order selection with the shop and tip info cleared, keeping cart id, barbers,
 * services, time, promo code and gift card.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearSelectionMapper extends Lambda implements Function1 {
    public static final ClearSelectionMapper INSTANCE = new ClearSelectionMapper();

    public ClearSelectionMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingOrderSelection selection = (BookingOrderSelection) obj;
        Intrinsics.checkNotNullParameter(selection, "it");
        // The second argument is the shop and the eighth is the tip info, in the same order as
        // TipInfoMapper's copy; both become null.
        return selection.copy(selection.getCartId(), null, selection.getPrimaryBarberInfo(), selection.getServices(), selection.getTime(), selection.getUserOverriddenBarberInfo(), selection.getFinalBarberInfo(), null, selection.getPromoCode(), selection.getGiftCard());
    }
}
