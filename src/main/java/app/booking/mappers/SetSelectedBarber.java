/*
 * Records a barber picked from the list as the primary barber of a BookingOrderSelection, wrapping
 * the effect's barber in SelectedBarberInfo.WithBarber.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection;
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo;
import com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingLorviDorFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetSelectedBarber extends Lambda implements Function1 {
    public final BookingLorviDorFlow.Effect lorviDor;

    public SetSelectedBarber(BookingLorviDorFlow.Effect effect) {
        super(1);
        this.lorviDor = effect;
    }

    @Override
    public final Object invoke(Object obj) {
        BookingOrderSelection bookingOrderSelection = (BookingOrderSelection) obj;
        Intrinsics.checkNotNullParameter(bookingOrderSelection, "it");
        // Only the primary barber changes; a user-overridden or final barber from an earlier step
        // stays, and the time slot is not cleared. The effect must be OnBarberItemSelected, which
        // the cast checks each time the mapper runs.
        return bookingOrderSelection.copy(bookingOrderSelection.getCartId(), bookingOrderSelection.getShop(), new SelectedBarberInfo.WithBarber(((BookingLorviDorFlow.Effect.OnBarberItemSelected) this.lorviDor).getBarber()), bookingOrderSelection.getServices(), bookingOrderSelection.getTime(), bookingOrderSelection.getUserOverriddenBarberInfo(), bookingOrderSelection.getFinalBarberInfo(), bookingOrderSelection.getTipInfo(), bookingOrderSelection.getPromoCode(), bookingOrderSelection.getGiftCard());
    }
}
