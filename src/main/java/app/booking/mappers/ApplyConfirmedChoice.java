package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo;
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmationFlow;

public final class ApplyConfirmedChoice extends gw.l_2 implements fw.l_2 {
    public final BookingConfirmationFlow.Confirmation confirmation;

    public ApplyConfirmedChoice(BookingConfirmationFlow.Confirmation confirmation) {
        super(1);
        this.confirmation = confirmation;
    }

    @Override
    public Object invoke(Object o) {
        BookingInfo it = (BookingInfo) o;
        gw.j_2.e(it, "it");
        // Valid only once confirmation is ConfirmationSucceeded; any other subtype throws
        // ClassCastException. Mask 31 replaces just the last two fields with the confirmed values.
        return BookingInfo.copy$default(it, null, false, null, false, null, ((BookingConfirmationFlow.Confirmation.ConfirmationSucceeded) this.confirmation).customerInfo, ((BookingConfirmationFlow.Confirmation.ConfirmationSucceeded) this.confirmation).paymentMethod, 31);
    }
}
