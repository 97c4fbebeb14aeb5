/*
 * Holds a cart snapshot as immutable value objects: a cart id, one OrderInfo per order, price
 * information and an optional promo code and gift card, where each order carries a barber and its
 * tip choices. Both classes define field-by-field equals, hashCode and toString, so two instances
 * built from equal parts compare equal and hash alike. Fields are final, but the lists are kept as
 * the references passed in and are not copied here.
 */
package app.cart;

import app.util.HashCodes;

import com.privovik.squire.data.features.barbers.Barber;
import com.privovik.squire.data.features.tips.Tip;
import com.privovik.squire.screens.booking_flow_v3.booking.data.PriceInformation;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CartInfo {
    public final String cartId;
    public final List<OrderInfo> ordersInfo;
    public final PriceInformation priceInformation;
    public final String promoCode;
    public final String giftCard;

    /**
     * One order's tip options. The constructor checks none of its arguments, so any field may be
     * null, and equals and hashCode both treat two nulls as equal.
     */
    public static final class OrderInfo {
        public final Barber barber;
        public final List<Tip.Predefined> predefinedTips;
        public final Tip.Predefined defaultTip;
        public final Tip selectedTip;

        /**
         * The third argument becomes defaultTip and the fourth becomes selectedTip; keep that
         * order when adding fields.
         */
        public OrderInfo(Barber barber, List<Tip.Predefined> predefinedTips, Tip.Predefined predefined, Tip tip) {
            this.barber = barber;
            this.predefinedTips = predefinedTips;
            this.defaultTip = predefined;
            this.selectedTip = tip;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OrderInfo)) {
                return false;
            }
            OrderInfo orderInfo = (OrderInfo) o;
            // Intrinsics.areEqual is a null-safe equals, so fields are compared in declaration
            // order and the method returns at the first mismatch.
            if (!Intrinsics.areEqual(this.barber, orderInfo.barber)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.predefinedTips, orderInfo.predefinedTips)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.defaultTip, orderInfo.defaultTip)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.selectedTip, orderInfo.selectedTip)) {
                return false;
            }
            return true;
        }

        /**
         * Uses the same four fields as equals, so equal objects hash equally; any new field must
         * go into both. Each step adds a field's hash (0 for null) and multiplies by 31. With a
         * barber hashing to 1 and the rest null: 1*31=31, (31+0)*31=961, (961+0)*31=29791, plus 0
         * gives 29791.
         */
        @Override
        public int hashCode() {
            Barber barber = this.barber;
            int i = 0;
            int hashCode = (barber == null ? 0 : barber.hashCode()) * 31;
            List<Tip.Predefined> list = this.predefinedTips;
            int hashCode2 = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
            Tip.Predefined predefined = this.defaultTip;
            int hashCode3 = (hashCode2 + (predefined == null ? 0 : predefined.hashCode())) * 31;
            Tip tip = this.selectedTip;
            if (tip != null) {
                i = tip.hashCode();
            }
            return hashCode3 + i;
        }

        @Override
        public String toString() {
            Barber barber = this.barber;
            List<Tip.Predefined> list = this.predefinedTips;
            Tip.Predefined predefined = this.defaultTip;
            Tip tip = this.selectedTip;
            return "OrderInfo(barber=" + barber + ", predefinedTips=" + list + ", defaultTip=" + predefined + ", selectedTip=" + tip + ")";
        }
    }

    /**
     * cartId, ordersInfo and priceInformation must be non-null, or the Kotlin checks throw before
     * any field is set; promoCode and giftCard may be null.
     */
    public CartInfo(String cartId, List<OrderInfo> ordersInfo, PriceInformation priceInformation, String promoCode, String giftCard) {
        Intrinsics.checkNotNullParameter(cartId, "cartId");
        Intrinsics.checkNotNullParameter(ordersInfo, "ordersInfo");
        Intrinsics.checkNotNullParameter(priceInformation, "priceInformation");
        this.cartId = cartId;
        this.ordersInfo = ordersInfo;
        this.priceInformation = priceInformation;
        this.promoCode = promoCode;
        this.giftCard = giftCard;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CartInfo)) {
            return false;
        }
        CartInfo cartInfo = (CartInfo) o;
        if (!Intrinsics.areEqual(this.cartId, cartInfo.cartId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ordersInfo, cartInfo.ordersInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priceInformation, cartInfo.priceInformation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promoCode, cartInfo.promoCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.giftCard, cartInfo.giftCard)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in equals order. cartId's hash times 31 goes to HashCodes.combine together
     * with the orders list and 31. priceInformation's hash is added to that result and the sum is
     * multiplied by 31, then promoCode and giftCard follow, with 0 for null. cartId and
     * priceInformation are dereferenced without null guards because the constructor rejects null
     * for them.
     */
    @Override // java.lang.Object
    public int hashCode() {
        int hashCode = (this.priceInformation.hashCode() + HashCodes.combine(this.ordersInfo, this.cartId.hashCode() * 31, 31)) * 31;
        String str = this.promoCode;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.giftCard;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override // java.lang.Object
    public String toString() {
        String str = this.cartId;
        List<OrderInfo> list = this.ordersInfo;
        PriceInformation priceInformation2 = this.priceInformation;
        String str2 = this.promoCode;
        String str3 = this.giftCard;
        return "CartInfo(cartId=" + str + ", ordersInfo=" + list + ", priceInformation=" + priceInformation2 + ", promoCode=" + str2 + ", giftCard=" + str3 + ")";
    }
}
