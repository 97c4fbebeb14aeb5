/*
 * Merges a loaded CartInfo into a BookingInfo. The cart's id, promo code, gift card and price
 * information overwrite the stored ones, and the final barber and tip info are rebuilt from the
 * cart's first order. The cart-loading value is reset to false, while primary barber, services,
 * time and overridden barber are kept.
 */
package app.booking.mappers;

import kotlin.collections.CollectionsKt;

import app.cart.CartInfo;
import com.privovik.squire.data.features.shops.Shop;
import com.privovik.squire.data.features.tips.Tip;
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo;
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection;
import com.privovik.squire.screens.booking_flow_v3.booking.data.PriceInformation;
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo;
import com.privovik.squire.screens.booking_flow_v3.booking.data.TipInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncBookingTipAndBarber extends Lambda implements Function1 {

    public final CartInfo pricing;

    public SyncBookingTipAndBarber(CartInfo pricing) {
        super(1);
        this.pricing = pricing;
    }

    @Override
    public final Object invoke(Object obj) {
        TipInfo tipInfo;
        BookingInfo bookingInfo = (BookingInfo) obj;
        Intrinsics.checkNotNullParameter(bookingInfo, "it");
        CartInfo cartInfo = this.pricing;
        PriceInformation priceInformation = cartInfo.priceInformation;
        BookingOrderSelection bookingOrderSelection = bookingInfo.getOrderSelection();

        // Only the first order is read; an empty order list leaves orderInfo null, which drops
        // both the final barber and the tip info.
        CartInfo.OrderInfo orderInfo = CollectionsKt.firstOrNull(cartInfo.ordersInfo);
        String cartId = cartInfo.cartId;
        String promoCode = cartInfo.promoCode;
        String giftCard = cartInfo.giftCard;
        SelectedBarberInfo.WithBarber withBarber = orderInfo != null && orderInfo.barber != null ? new SelectedBarberInfo.WithBarber(orderInfo.barber) : null;
        TipInfo tipInfo2 = bookingOrderSelection.getTipInfo();
        Shop shop = bookingOrderSelection.getShop();
        // With no order, or an order without predefined tips, tip info becomes null even if a tip
        // was chosen before.
        if ((orderInfo == null ? null : orderInfo.predefinedTips) == null) {
            tipInfo = null;
        } else if (tipInfo2 == null) {
            // When there is no tip info yet, currency comes from the shop, which must be set or
            // checkNotNull throws. The selected tip falls back to the cart's default when the cart
            // has none.
            Intrinsics.checkNotNull(shop);
            tipInfo = new TipInfo(orderInfo.predefinedTips, orderInfo.defaultTip, shop.getCurrency(), null, orderInfo.selectedTip == null ? orderInfo.defaultTip : orderInfo.selectedTip);
        } else {
            // Otherwise the cart's selected tip wins. For example, a user Custom 5 with a cart
            // Predefined 5 yields Custom 5 carrying the cart's percentage, while a cart Predefined
            // 3 yields Predefined 3.
            Tip tip = tipInfo2.getSelectedTip();
            // A custom tip matching the cart's predefined amount is kept as a custom tip
            Tip tip2 = tip instanceof Tip.Custom ? orderInfo.selectedTip instanceof Tip.Predefined ? Intrinsics.areEqual(((Tip.Custom) tip).getAmount(), ((Tip.Predefined) orderInfo.selectedTip).getAmount()) ? new Tip.Custom(((Tip.Predefined) orderInfo.selectedTip).getAmount(), ((Tip.Predefined) orderInfo.selectedTip).getPercentage()) : orderInfo.selectedTip : orderInfo.selectedTip : orderInfo.selectedTip;
            // Currency stays from the existing tip info; the fourth slot holds the tip only when
            // the result is Custom, else null.
            tipInfo = tipInfo2.copy(orderInfo.predefinedTips, orderInfo.defaultTip, tipInfo2.getCurrency(), tip2 instanceof Tip.Custom ? (Tip.Custom) tip2 : null, tip2);
        }
        // The cart's id, promo code and gift card are taken as they are, so null values from the
        // cart clear the stored ones.
        BookingInfo copy$default = bookingInfo.copy(bookingOrderSelection.copy(cartId, bookingOrderSelection.getShop(), bookingOrderSelection.getPrimaryBarberInfo(), bookingOrderSelection.getServices(), bookingOrderSelection.getTime(), bookingOrderSelection.getUserOverriddenBarberInfo(), withBarber, tipInfo, promoCode, giftCard), bookingInfo.getOrderConfirmed(), priceInformation, false, bookingInfo.getAgreements(), bookingInfo.getCustomerInfo(), bookingInfo.getPaymentMethod());
        return copy$default;
    }
}
