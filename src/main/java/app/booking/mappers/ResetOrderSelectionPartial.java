/*
 * Clears the time slot, the user-overridden barber and the final barber of a BookingOrderSelection
 * to null. It keeps cart id, shop, primary barber, services, tip, promo code and gift card.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetOrderSelectionPartial extends Lambda implements Function1 {

    public static final ResetOrderSelectionPartial INSTANCE = new ResetOrderSelectionPartial();

    public ResetOrderSelectionPartial() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingOrderSelection bookingOrderSelection = (BookingOrderSelection) obj;
        Intrinsics.checkNotNullParameter(bookingOrderSelection, "it");
        // The three nulls sit in the fifth to seventh copy positions; shifting them would clear a
        // different field.
        return bookingOrderSelection.copy(bookingOrderSelection.getCartId(), bookingOrderSelection.getShop(), bookingOrderSelection.getPrimaryBarberInfo(), bookingOrderSelection.getServices(), null, null, null, bookingOrderSelection.getTipInfo(), bookingOrderSelection.getPromoCode(), bookingOrderSelection.getGiftCard());
    }
}
