/*
 * Returns a copy of a BookingOrderSelection whose services are set to null. It keeps every other
 * field, including cart id, shop, barber choices, time, tip, promo code and gift card.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearBookingOrderSelection extends Lambda implements Function1 {

    public static final ClearBookingOrderSelection INSTANCE = new ClearBookingOrderSelection();

    public ClearBookingOrderSelection() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingOrderSelection bookingOrderSelection = (BookingOrderSelection) obj;
        // A null selection throws here and never reaches copy, so this mapper only applies to an
        // existing selection.
        Intrinsics.checkNotNullParameter(bookingOrderSelection, "it");
        return bookingOrderSelection.copy(bookingOrderSelection.getCartId(), bookingOrderSelection.getShop(), bookingOrderSelection.getPrimaryBarberInfo(), null, bookingOrderSelection.getTime(), bookingOrderSelection.getUserOverriddenBarberInfo(), bookingOrderSelection.getFinalBarberInfo(), bookingOrderSelection.getTipInfo(), bookingOrderSelection.getPromoCode(), bookingOrderSelection.getGiftCard());
    }
}
