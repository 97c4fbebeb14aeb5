/*
 * Resets the price-related part of a BookingInfo: returns a copy with orderConfirmed and
 * cartInfoIsLoading set to false and priceInformation cleared to null, keeping order selection,
 * agreements, customer info and payment method.
 */
package app.booking.mappers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo;

public final class ClearBookingInfo extends Lambda implements Function1 {
    public static final ClearBookingInfo INSTANCE = new ClearBookingInfo();

    public ClearBookingInfo() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        BookingInfo it = (BookingInfo) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.copy(it.getOrderSelection(), false, null, false, it.getAgreements(), it.getCustomerInfo(), it.getPaymentMethod());
    }
}
