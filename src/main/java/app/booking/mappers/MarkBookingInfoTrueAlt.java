/*
 * Performs the same transform as MarkBookingInfoTrue. It builds a copy of the BookingInfo whose
 * fourth field, the cart-loading value, becomes true, while the rest is carried over.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarkBookingInfoTrueAlt extends Lambda implements Function1 {

    public static final MarkBookingInfoTrueAlt INSTANCE = new MarkBookingInfoTrueAlt();

    public MarkBookingInfoTrueAlt() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingInfo bookingInfo = (BookingInfo) obj;
        // A null BookingInfo is rejected before the copy is built.
        Intrinsics.checkNotNullParameter(bookingInfo, "it");
        return bookingInfo.copy(bookingInfo.getOrderSelection(), bookingInfo.getOrderConfirmed(), bookingInfo.getPriceInformation(), true, bookingInfo.getAgreements(), bookingInfo.getCustomerInfo(), bookingInfo.getPaymentMethod());
    }
}
