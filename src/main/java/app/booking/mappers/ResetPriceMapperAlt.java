/*
 * Copies booking info with the last field of its price information set to null, leaving the seven
 * amounts and every other booking field as they were. A booking without price information keeps
 * null there.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo;
import com.privovik.squire.screens.booking_flow_v3.booking.data.PriceInformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetPriceMapperAlt extends Lambda implements Function1 {
    public static final ResetPriceMapperAlt INSTANCE = new ResetPriceMapperAlt();

    public ResetPriceMapperAlt() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingInfo bookingInfo2 = (BookingInfo) obj;
        Intrinsics.checkNotNullParameter(bookingInfo2, "it");
        // Read once, so the null test and the copy both use the same value.
        PriceInformation priceInformation = bookingInfo2.getPriceInformation();
        // If price information is null, the result has null too. Otherwise the eighth price field,
        // after amount left for payment, becomes null and the first seven carry over.
        return bookingInfo2.copy(bookingInfo2.getOrderSelection(), bookingInfo2.getOrderConfirmed(),
                priceInformation == null ? null : priceInformation.copy(priceInformation.getPromoCodeAmount(), priceInformation.getGiftCardAmount(), priceInformation.getMembershipDiscountAmount(), priceInformation.getTaxesAndFees(), priceInformation.getBookingFee(), priceInformation.getOutstandingChargeAmount(), priceInformation.getAmountLeftForPayment(), null), bookingInfo2.getCartInfoIsLoading(),
                bookingInfo2.getAgreements(), bookingInfo2.getCustomerInfo(), bookingInfo2.getPaymentMethod());
    }
}
