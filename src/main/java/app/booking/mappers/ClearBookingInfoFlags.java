/*
 * Returns a copy of a BookingInfo with two values reset to false: the order-confirmed value and
 * the cart-loading value. Price information, order selection, agreements, customer info and
 * payment method pass through unchanged.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearBookingInfoFlags extends Lambda implements Function1 {

    public static final ClearBookingInfoFlags INSTANCE = new ClearBookingInfoFlags();

    public ClearBookingInfoFlags() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingInfo bookingInfo = (BookingInfo) obj;
        Intrinsics.checkNotNullParameter(bookingInfo, "it");
        return bookingInfo.copy(bookingInfo.getOrderSelection(), false, bookingInfo.getPriceInformation(), false, bookingInfo.getAgreements(), bookingInfo.getCustomerInfo(), bookingInfo.getPaymentMethod());
    }
}
