/*
 * Replaces the services of a BookingOrderSelection with the services carried by the captured
 * BookingChooseServiceOutput, copying the other nine fields unchanged.
 */
package app.booking.mappers;

import booking.chooseservice.BookingChooseServiceOutput;
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetOrderCustomField extends Lambda implements Function1 {
    public final BookingChooseServiceOutput chooseService;

    public SetOrderCustomField(BookingChooseServiceOutput bookingChooseServiceOutput) {
        super(1);
        this.chooseService = bookingChooseServiceOutput;
    }

    @Override
    public final Object invoke(Object obj) {
        BookingOrderSelection bookingOrderSelection = (BookingOrderSelection) obj;
        Intrinsics.checkNotNullParameter(bookingOrderSelection, "it");
        // The output is cast to ServicesSelected here, on each invoke. Any other output type
        // passes the constructor but throws a ClassCastException when the mapper runs.
        return bookingOrderSelection.copy(bookingOrderSelection.getCartId(), bookingOrderSelection.getShop(), bookingOrderSelection.getPrimaryBarberInfo(), ((BookingChooseServiceOutput.ServicesSelected) this.chooseService).getServices(), bookingOrderSelection.getTime(), bookingOrderSelection.getUserOverriddenBarberInfo(), bookingOrderSelection.getFinalBarberInfo(), bookingOrderSelection.getTipInfo(), bookingOrderSelection.getPromoCode(), bookingOrderSelection.getGiftCard());
    }
}
