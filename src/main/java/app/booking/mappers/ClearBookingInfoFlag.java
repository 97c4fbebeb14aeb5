/*
 * Returns a copy of a BookingInfo with its price information dropped to null and its cart-loading
 * value (the fourth copy argument, read elsewhere via getCartInfoIsLoading) set to false. Order
 * selection, confirmation, agreements, customer info and payment method are kept.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearBookingInfoFlag extends Lambda implements Function1 {

    public static final ClearBookingInfoFlag INSTANCE = new ClearBookingInfoFlag();

    public ClearBookingInfoFlag() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingInfo bookingInfo = (BookingInfo) obj;
        Intrinsics.checkNotNullParameter(bookingInfo, "it");
        return bookingInfo.copy(bookingInfo.getOrderSelection(), bookingInfo.getOrderConfirmed(), null, false, bookingInfo.getAgreements(), bookingInfo.getCustomerInfo(), bookingInfo.getPaymentMethod());
    }
}
