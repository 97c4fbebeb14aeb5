/*
 * Puts the code from an ApplyCode effect into the price information of a BookingInfo. The order
 * selection, flags, agreements, customer info and payment method are kept.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo;
import com.privovik.squire.screens.booking_flow_v3.booking.data.PriceInformation;
import com.privovik.squire.screens.booking_flow_v3.cart.promo.BookingPromoCode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetPromoPriceInfo extends Lambda implements Function1 {
    public final BookingPromoCode.Effect promoCode;

    public SetPromoPriceInfo(BookingPromoCode.Effect effect) {
        super(1);
        this.promoCode = effect;
    }

    @Override
    public final Object invoke(Object obj) {
        BookingInfo bookingInfo = (BookingInfo) obj;
        Intrinsics.checkNotNullParameter(bookingInfo, "it");
        // Read once so the null test and the copy below use the same value.
        PriceInformation priceInformation = bookingInfo.getPriceInformation();
        // With no price information the result keeps null rather than creating one, so the code is
        // stored nowhere. Otherwise the first seven price fields, promo amount through amount
        // left, are kept and only the eighth becomes the code. A non-ApplyCode effect throws at
        // the cast, but only when price information is present.
        return bookingInfo.copy(bookingInfo.getOrderSelection(), bookingInfo.getOrderConfirmed(), priceInformation == null ? null : priceInformation.copy(priceInformation.getPromoCodeAmount(), priceInformation.getGiftCardAmount(), priceInformation.getMembershipDiscountAmount(), priceInformation.getTaxesAndFees(), priceInformation.getBookingFee(), priceInformation.getOutstandingChargeAmount(), priceInformation.getAmountLeftForPayment(), ((BookingPromoCode.Effect.ApplyCode) this.promoCode).getCode()), bookingInfo.getCartInfoIsLoading(), bookingInfo.getAgreements(), bookingInfo.getCustomerInfo(), bookingInfo.getPaymentMethod());
    }
}
