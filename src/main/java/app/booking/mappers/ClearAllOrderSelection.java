/*
 * Maps a BookingOrderSelection to a copy with only its last copy argument, the gift card slot, set
 * to null. Cart id, shop, the barber values, services, time, tip and promo code carry over
 * unchanged.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearAllOrderSelection extends Lambda implements Function1 {

    public static final ClearAllOrderSelection INSTANCE = new ClearAllOrderSelection();

    public ClearAllOrderSelection() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingOrderSelection bookingOrderSelection = (BookingOrderSelection) obj;
        // Rejects a null selection with an exception; an argument of another type already fails at
        // the cast above.
        Intrinsics.checkNotNullParameter(bookingOrderSelection, "it");
        return bookingOrderSelection.copy(bookingOrderSelection.getCartId(), bookingOrderSelection.getShop(), bookingOrderSelection.getPrimaryBarberInfo(), bookingOrderSelection.getServices(), bookingOrderSelection.getTime(), bookingOrderSelection.getUserOverriddenBarberInfo(), bookingOrderSelection.getFinalBarberInfo(), bookingOrderSelection.getTipInfo(), bookingOrderSelection.getPromoCode(), null);
    }
}
