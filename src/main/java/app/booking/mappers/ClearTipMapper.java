/*
 * Copies booking info with the order-confirmed flag forced to false, keeping every other field.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearTipMapper extends Lambda implements Function1 {
    public static final ClearTipMapper INSTANCE = new ClearTipMapper();

    public ClearTipMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingInfo bookingInfo = (BookingInfo) obj;
        Intrinsics.checkNotNullParameter(bookingInfo, "it");
        // The second argument is orderConfirmed, so the result holds false even when the input
        // held true.
        return bookingInfo.copy(bookingInfo.getOrderSelection(), false, bookingInfo.getPriceInformation(), bookingInfo.getCartInfoIsLoading(), bookingInfo.getAgreements(), bookingInfo.getCustomerInfo(), bookingInfo.getPaymentMethod());
    }
}
