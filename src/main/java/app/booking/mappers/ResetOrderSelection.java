/*
 * Returns a copy of a BookingOrderSelection with the primary barber cleared to null. Every other
 * field is copied, including the user-overridden and final barber values, which are not cleared
 * along with it.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetOrderSelection extends Lambda implements Function1 {

    public static final ResetOrderSelection INSTANCE = new ResetOrderSelection();

    public ResetOrderSelection() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingOrderSelection bookingOrderSelection = (BookingOrderSelection) obj;
        Intrinsics.checkNotNullParameter(bookingOrderSelection, "it");
        // Null here means no primary barber at all, distinct from the AnyBarber value that
        // ResetBarberSelection sets.
        return bookingOrderSelection.copy(bookingOrderSelection.getCartId(), bookingOrderSelection.getShop(), null, bookingOrderSelection.getServices(), bookingOrderSelection.getTime(), bookingOrderSelection.getUserOverriddenBarberInfo(), bookingOrderSelection.getFinalBarberInfo(), bookingOrderSelection.getTipInfo(), bookingOrderSelection.getPromoCode(), bookingOrderSelection.getGiftCard());
    }
}
