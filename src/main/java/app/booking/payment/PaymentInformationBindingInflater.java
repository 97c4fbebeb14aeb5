/*
 * Inflates the payment information layout and wraps it in a PaymentScreenView, acting as a
 * function from the parent ViewGroup to the screen. Each required child view is looked up by id in
 * a fixed order, and a binding is built only when all twenty-one are found; the first absent one
 * stops the search and its resource name goes into the exception message. The class keeps no
 * instance fields, so the single shared INSTANCE serves every call.
 */
package app.booking.payment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import app.viewbinding.PaymentInformationBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.rows.RowInput;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * invoke is the whole factory: it casts, inflates, checks each child and then either returns a
 * screen view or throws; it never returns null.
 */
public final class PaymentInformationBindingInflater extends Lambda implements Function1 {

    /**
     * Shared instance; invoke keeps everything in locals, so one object can serve any number of
     * inflations.
     */
    public static final PaymentInformationBindingInflater INSTANCE = new PaymentInformationBindingInflater();

    public PaymentInformationBindingInflater() {
        // Arity 1 for the Kotlin Lambda base, matching the single ViewGroup argument of invoke.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a ViewGroup; it supplies the Context for the inflater and the
        // layout parameters for the inflated root.
        ViewGroup parent = (ViewGroup) o;
        // Starts at 0 but every failing branch overwrites it before it is read, and the success
        // path returns first, so getResourceName below only ever receives a real id.
        int missingId = 0;
        // attachToRoot is false: the parent only provides layout params, and adding the view to a
        // parent is left to whoever uses the returned screen.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rib_payment_information, parent, false);
        // findChildViewById searches the inflated view's descendants and returns null when the id
        // is absent; each null check below guards one id, and the nesting means an id is looked up
        // only when every earlier one was found.
        TextView buttonAddPromo = ViewBindings.findChildViewById(view, R.id.button_add_promo);

        if (buttonAddPromo != null) {
            FrameLayout buttonGooglePay = ViewBindings.findChildViewById(view, R.id.button_google_pay);

            if (buttonGooglePay != null) {
                ImageView buttonRemovePromo = ViewBindings.findChildViewById(view, R.id.button_remove_promo);

                if (buttonRemovePromo != null) {
                    PrimaryButton buttonReserve = ViewBindings.findChildViewById(view, R.id.button_reserve);

                    // The lookup is generic and unchecked, so a view of another class under a
                    // reserve button id fails with ClassCastException on assignment rather than
                    // returning null.
                    if (buttonReserve != null) {
                        PrimaryButton buttonReserveNoPay = ViewBindings.findChildViewById(view, R.id.button_reserve_no_pay);

                        if (buttonReserveNoPay != null) {
                            // The root is cast, not looked up: the layout's top element must be a
                            // FrameLayout or this line throws ClassCastException. It is reached
                            // only after the five buttons are found.
                            FrameLayout root = (FrameLayout) view;
                            FrameLayout containerTip = ViewBindings.findChildViewById(view, R.id.container_tip);

                            if (containerTip != null) {
                                View divider = ViewBindings.findChildViewById(view, R.id.divider);

                                if (divider != null) {
                                    LinearLayout paymentDivider = ViewBindings.findChildViewById(view, R.id.payment_divider);

                                    if (paymentDivider != null) {
                                        NestedScrollView paymentScroll = ViewBindings.findChildViewById(view, R.id.payment_scroll);

                                        if (paymentScroll != null) {
                                            // The five price rows are RowInput children, checked
                                            // in the order membership discounts, services, taxes,
                                            // tip, total.
                                            RowInput priceMembershipDiscounts = ViewBindings.findChildViewById(view, R.id.price_membership_discounts);

                                            if (priceMembershipDiscounts != null) {
                                                RowInput priceServices = ViewBindings.findChildViewById(view, R.id.price_services);

                                                if (priceServices != null) {
                                                    RowInput priceTaxes = ViewBindings.findChildViewById(view, R.id.price_taxes);

                                                    if (priceTaxes != null) {
                                                        RowInput priceTip = ViewBindings.findChildViewById(view, R.id.price_tip);

                                                        if (priceTip != null) {
                                                            RowInput priceTotal = ViewBindings.findChildViewById(view, R.id.price_total);

                                                            if (priceTotal != null) {
                                                                // progress_indicator is checked after price_total,
                                                                // so a layout missing both reports price_total.
                                                                ProcessingIndicator progressIndicator = ViewBindings.findChildViewById(view, R.id.progress_indicator);

                                                                if (progressIndicator != null) {
                                                                    TextView promoAmount = ViewBindings.findChildViewById(view, R.id.promo_amount);

                                                                    if (promoAmount != null) {
                                                                        LinearLayout promoContainer = ViewBindings.findChildViewById(view, R.id.promo_container);

                                                                        if (promoContainer != null) {
                                                                            TextView promoName = ViewBindings.findChildViewById(view, R.id.promo_name);

                                                                            if (promoName != null) {
                                                                                TextView terms = ViewBindings.findChildViewById(view, R.id.terms);

                                                                                if (terms != null) {
                                                                                    // These two ids come from R classes of other
                                                                                    // packages rather than the app's own R; the lookup
                                                                                    // and failure handling work the same way.
                                                                                    AppBarLayout title = ViewBindings.findChildViewById(view, com.stripe.android.R.id.title);

                                                                                    if (title != null) {
                                                                                        Toolbar toolbar = ViewBindings.findChildViewById(view, com.privovik.entities.R.id.toolbar);

                                                                                        if (toolbar != null) {
                                                                                            // root fills both the first and seventh positions;
                                                                                            // the arguments must keep the binding constructor's
                                                                                            // order, since several neighbours share a type (five
                                                                                            // RowInputs, several TextViews) and a swap would
                                                                                            // still compile.
                                                                                            PaymentInformationBinding binding = new PaymentInformationBinding(
                                                                                                    root,
                                                                                                    buttonAddPromo,
                                                                                                    buttonGooglePay,
                                                                                                    buttonRemovePromo,
                                                                                                    buttonReserve,
                                                                                                    buttonReserveNoPay,
                                                                                                    root,
                                                                                                    containerTip,
                                                                                                    divider,
                                                                                                    paymentDivider,
                                                                                                    paymentScroll,
                                                                                                    priceMembershipDiscounts,
                                                                                                    priceServices,
                                                                                                    priceTaxes,
                                                                                                    priceTip,
                                                                                                    priceTotal,
                                                                                                    progressIndicator,
                                                                                                    promoAmount,
                                                                                                    promoContainer,
                                                                                                    promoName,
                                                                                                    terms,
                                                                                                    title,
                                                                                                    toolbar
                                                                                            );
                                                                                            // Reached only when all twenty-one lookups succeed;
                                                                                            // the PaymentScreenView is the Object result of
                                                                                            // invoke.
                                                                                            return new PaymentScreenView(
                                                                                                    binding,
                                                                                                    null,
                                                                                                    2);
                                                                                        }

                                                                                        // Reached when the toolbar lookup failed, the last
                                                                                        // in the chain; each else branch below likewise
                                                                                        // records the id whose lookup returned null.
                                                                                        missingId = com.privovik.entities.R.id.toolbar;
                                                                                    } else {
                                                                                        missingId = com.stripe.android.R.id.title;
                                                                                    }
                                                                                } else {
                                                                                    missingId = R.id.terms;
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.promo_name;
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.promo_container;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.promo_amount;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.progress_indicator;
                                                                }
                                                            } else {
                                                                missingId = R.id.price_total;
                                                            }
                                                        } else {
                                                            missingId = R.id.price_tip;
                                                        }
                                                    } else {
                                                        missingId = R.id.price_taxes;
                                                    }
                                                } else {
                                                    missingId = R.id.price_services;
                                                }
                                            } else {
                                                missingId = R.id.price_membership_discounts;
                                            }
                                        } else {
                                            missingId = R.id.payment_scroll;
                                        }
                                    } else {
                                        missingId = R.id.payment_divider;
                                    }
                                } else {
                                    missingId = R.id.divider;
                                }
                            } else {
                                missingId = R.id.container_tip;
                            }
                        } else {
                            missingId = R.id.button_reserve_no_pay;
                        }
                    } else {
                        missingId = R.id.button_reserve;
                    }
                } else {
                    missingId = R.id.button_remove_promo;
                }
            } else {
                missingId = R.id.button_google_pay;
            }
        } else {
            // The first lookup: a layout without button_add_promo fails here before any other id
            // is checked. For example, if both promo_name and terms were missing, the message
            // would name promo_name, because terms is never looked up.
            missingId = R.id.button_add_promo;
        }

        // getResourceName turns the id into its full package:type/entry name, which makes the
        // message readable without looking up the numeric id.
        String missingIdName = view.getResources().getResourceName(missingId);

        // A missing view surfaces as a NullPointerException at inflation time, so a binding that
        // is built never holds a null child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
