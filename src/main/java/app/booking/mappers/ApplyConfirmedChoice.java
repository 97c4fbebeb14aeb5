/*
 * Builds a function that takes a BookingInfo and returns a copy whose customer info and payment
 * method come from a successful confirmation, keeping order selection, confirmation flag, price,
 * loading flag and agreements unchanged.
 */
package app.booking.mappers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo;
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmationFlow;

public final class ApplyConfirmedChoice extends Lambda implements Function1 {
    /**
     * Must be a ConfirmationSucceeded when invoke runs; any other subtype makes both casts throw
     * ClassCastException.
     */
    public final BookingConfirmationFlow.Confirmation confirmation;

    public ApplyConfirmedChoice(BookingConfirmationFlow.Confirmation confirmation) {
        super(1);
        this.confirmation = confirmation;
    }

    @Override
    public Object invoke(Object o) {
        BookingInfo it = (BookingInfo) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.copy(it.getOrderSelection(), it.getOrderConfirmed(), it.getPriceInformation(), it.getCartInfoIsLoading(), it.getAgreements(), ((BookingConfirmationFlow.Confirmation.ConfirmationSucceeded) this.confirmation).customerInfo, ((BookingConfirmationFlow.Confirmation.ConfirmationSucceeded) this.confirmation).paymentMethod);
    }
}
