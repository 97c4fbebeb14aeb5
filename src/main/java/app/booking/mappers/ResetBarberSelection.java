/*
 * Returns a copy of a BookingOrderSelection whose primary barber choice is replaced by an
 * AnyBarber holding an empty list. Services, time, tip, codes, and the user-overridden and final
 * barbers stay as they were.
 */
package app.booking.mappers;

import kotlin.collections.CollectionsKt;
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection;
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetBarberSelection extends Lambda implements Function1 {

    public static final ResetBarberSelection INSTANCE = new ResetBarberSelection();

    public ResetBarberSelection() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingOrderSelection bookingOrderSelection = (BookingOrderSelection) obj;
        Intrinsics.checkNotNullParameter(bookingOrderSelection, "it");
        // Unlike a null primary barber, this leaves a non-null choice, so the selection still
        // records an any-barber pick. The list given is a new empty one, not one taken from the
        // selection.
        return bookingOrderSelection.copy(bookingOrderSelection.getCartId(), bookingOrderSelection.getShop(), new SelectedBarberInfo.AnyBarber(CollectionsKt.emptyList()), bookingOrderSelection.getServices(), bookingOrderSelection.getTime(), bookingOrderSelection.getUserOverriddenBarberInfo(), bookingOrderSelection.getFinalBarberInfo(), bookingOrderSelection.getTipInfo(), bookingOrderSelection.getPromoCode(), bookingOrderSelection.getGiftCard());
    }
}
