/*
 * Keeps only the first four fields of a BookingOrderSelection: cart id, shop, primary barber and
 * services. It sets time, both later barber values, tip, promo code and gift card to null.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetOrderSelectionMask extends Lambda implements Function1 {

    public static final ResetOrderSelectionMask INSTANCE = new ResetOrderSelectionMask();

    public ResetOrderSelectionMask() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingOrderSelection bookingOrderSelection = (BookingOrderSelection) obj;
        Intrinsics.checkNotNullParameter(bookingOrderSelection, "it");
        // Compare ResetOrderSelectionPartial, which nulls the same time and barber fields but
        // keeps tip, promo code and gift card.
        return bookingOrderSelection.copy(bookingOrderSelection.getCartId(), bookingOrderSelection.getShop(), bookingOrderSelection.getPrimaryBarberInfo(), bookingOrderSelection.getServices(), null, null, null, null, null, null);
    }
}
