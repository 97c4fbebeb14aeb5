/*
 * Returns a copy of a BookingOrderSelection with the promo code cleared to null; all other fields,
 * from cart id through gift card, pass through.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearOrderSelectionFlags extends Lambda implements Function1 {

    public static final ClearOrderSelectionFlags INSTANCE = new ClearOrderSelectionFlags();

    public ClearOrderSelectionFlags() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingOrderSelection bookingOrderSelection = (BookingOrderSelection) obj;
        Intrinsics.checkNotNullParameter(bookingOrderSelection, "it");
        // The promo code is the ninth copy argument. Only that position is replaced, so the gift
        // card that follows it survives.
        return bookingOrderSelection.copy(bookingOrderSelection.getCartId(), bookingOrderSelection.getShop(), bookingOrderSelection.getPrimaryBarberInfo(), bookingOrderSelection.getServices(), bookingOrderSelection.getTime(), bookingOrderSelection.getUserOverriddenBarberInfo(), bookingOrderSelection.getFinalBarberInfo(), bookingOrderSelection.getTipInfo(), null, bookingOrderSelection.getGiftCard());
    }
}
