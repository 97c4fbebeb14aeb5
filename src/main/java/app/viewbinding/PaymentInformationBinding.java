/*
 * Holds the payment information screen's views as passed in by the caller. Because it also
 * implements PaymentSheetBinding, it can be handed to the payment sheet's click handlers as that
 * type. Each of the 23 constructor arguments goes into the field of the same name. rootView and
 * root are separate arguments, and getRoot returns rootView.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.rows.RowInput;

/** Binding of rib_payment_information: the price rows, promo, tip, Google Pay and reserve buttons. */
public final class PaymentInformationBinding implements ViewBinding, PaymentSheetBinding {
    public final FrameLayout rootView;
    public final TextView buttonAddPromo;
    /**
     * The Google Pay button is typed as a FrameLayout, not a button class. Clicks on it are
     * handled through plain View listeners.
     */
    public final FrameLayout buttonGooglePay;
    public final ImageView buttonRemovePromo;
    public final PrimaryButton buttonReserve;
    /**
     * There are two reserve buttons. buttonReserveNoPay is a second PrimaryButton, stored from its
     * own argument.
     */
    public final PrimaryButton buttonReserveNoPay;
    /**
     * root takes its own argument here; it is not copied from rootView as in some of the other
     * bindings. getRoot still returns rootView.
     */
    public final FrameLayout root;
    public final FrameLayout containerTip;
    public final View divider;
    public final LinearLayout paymentDivider;
    public final NestedScrollView paymentScroll;
    /**
     * The five price rows (services, membership discounts, taxes, tip and total) are each a
     * RowInput from its own argument.
     */
    public final RowInput priceMembershipDiscounts;
    public final RowInput priceServices;
    public final RowInput priceTaxes;
    public final RowInput priceTip;
    public final RowInput priceTotal;
    public final ProcessingIndicator progressIndicator;
    public final TextView promoAmount;
    public final LinearLayout promoContainer;
    public final TextView promoName;
    public final TextView terms;
    /**
     * title is typed AppBarLayout, not a text view, so no text can be set on it through this
     * field.
     */
    public final AppBarLayout title;
    public final Toolbar toolbar;

    public PaymentInformationBinding(FrameLayout rootView, TextView buttonAddPromo, FrameLayout buttonGooglePay,
            ImageView buttonRemovePromo, PrimaryButton buttonReserve, PrimaryButton buttonReserveNoPay,
            FrameLayout root, FrameLayout containerTip, View divider, LinearLayout paymentDivider,
            NestedScrollView paymentScroll, RowInput priceMembershipDiscounts, RowInput priceServices,
            RowInput priceTaxes, RowInput priceTip, RowInput priceTotal, ProcessingIndicator progressIndicator,
            TextView promoAmount, LinearLayout promoContainer, TextView promoName, TextView terms,
            AppBarLayout title, Toolbar toolbar) {
        this.rootView = rootView;
        this.buttonAddPromo = buttonAddPromo;
        this.buttonGooglePay = buttonGooglePay;
        this.buttonRemovePromo = buttonRemovePromo;
        this.buttonReserve = buttonReserve;
        this.buttonReserveNoPay = buttonReserveNoPay;
        this.root = root;
        this.containerTip = containerTip;
        this.divider = divider;
        this.paymentDivider = paymentDivider;
        this.paymentScroll = paymentScroll;
        this.priceMembershipDiscounts = priceMembershipDiscounts;
        this.priceServices = priceServices;
        this.priceTaxes = priceTaxes;
        this.priceTip = priceTip;
        this.priceTotal = priceTotal;
        this.progressIndicator = progressIndicator;
        this.promoAmount = promoAmount;
        this.promoContainer = promoContainer;
        this.promoName = promoName;
        this.terms = terms;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Narrows the return type to FrameLayout, so callers get the root without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
