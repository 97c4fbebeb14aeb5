/*
 * Builds the BookingInfo to use once a payment method is picked while confirmation is in progress,
 * taking the base info from the captured flow state.
 */
package app.booking.mappers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo;
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod;
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmationFlow;

public final class SetPaymentMethod extends Lambda implements Function1 {
    public final BookingFlow.State state;
    /**
     * Expected to be ConfirmationInProgress; its customerInfo goes into the result, and any other
     * subtype makes the cast fail.
     */
    public final BookingConfirmationFlow.Confirmation confirmation;

    public SetPaymentMethod(BookingFlow.State state, BookingConfirmationFlow.Confirmation confirmation) {
        super(1);
        this.state = state;
        this.confirmation = confirmation;
    }

    @Override
    public Object invoke(Object o) {
        PaymentMethod paymentMethod = (PaymentMethod) o;
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        // The base is state.bookingInfo, read on each call; only customer info and the given
        // payment method replace its values.
        return this.state.bookingInfo.copy(this.state.bookingInfo.getOrderSelection(), this.state.bookingInfo.getOrderConfirmed(), this.state.bookingInfo.getPriceInformation(), this.state.bookingInfo.getCartInfoIsLoading(), this.state.bookingInfo.getAgreements(), ((BookingConfirmationFlow.Confirmation.ConfirmationInProgress) this.confirmation).customerInfo, paymentMethod);
    }
}
