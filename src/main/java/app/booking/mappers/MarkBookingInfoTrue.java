/*
 * Returns a copy of a BookingInfo with its cart-loading value, the fourth copy argument, set to
 * true and every other field copied across.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarkBookingInfoTrue extends Lambda implements Function1 {

    public static final MarkBookingInfoTrue INSTANCE = new MarkBookingInfoTrue();

    public MarkBookingInfoTrue() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingInfo bookingInfo = (BookingInfo) obj;
        Intrinsics.checkNotNullParameter(bookingInfo, "it");
        // Applying it twice gives the same result as applying it once, since it only ever writes
        // true.
        return bookingInfo.copy(bookingInfo.getOrderSelection(), bookingInfo.getOrderConfirmed(), bookingInfo.getPriceInformation(), true, bookingInfo.getAgreements(), bookingInfo.getCustomerInfo(), bookingInfo.getPaymentMethod());
    }
}
