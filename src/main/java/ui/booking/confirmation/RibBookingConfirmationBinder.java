/*
 * Turns a parent ViewGroup into a fully populated CheckoutFormBinding for the
 * rib_booking_confirmation layout, or fails with an exception naming the first required view it
 * cannot find. One shared instance acts as a one-argument Kotlin function. Its invoke inflates the
 * layout against the parent, then looks up each required child by ID in a fixed order, with each
 * lookup nested inside the success of the one before. A single int local records the ID being
 * sought, so when any lookup returns null, control drops out of every nested block to the method's
 * end, where that ID becomes a resource name in the exception message. Only when every lookup
 * succeeds are the found views passed, in the same order, to the binding constructor and wrapped
 * in a BindingResult.
 */
package ui.booking.confirmation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.rib.screens.ViewHelpers;

import app.viewbinding.CheckoutFormBinding;

import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.rows.RowInput;
import com.privovik.squireui.rows.RowPayment;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Inflates the booking confirmation layout and binds all of its required views. */
public final class RibBookingConfirmationBinder extends Lambda<BindingResult<? extends CheckoutFormBinding>> implements Function1<ViewGroup, BindingResult<? extends CheckoutFormBinding>> {
    /**
     * Single shared instance that callers can pass wherever a Function1 from ViewGroup to
     * BindingResult is expected. The class declares no fields, so each call to invoke keeps all of
     * its state in locals, and calls never affect one another through this object.
     */
    public static final RibBookingConfirmationBinder INSTANCE = new RibBookingConfirmationBinder();

    /**
     * Returns a BindingResult only when the inflated tree contains every required child; otherwise
     * it throws NullPointerException and never hands back a partly filled binding. Each call
     * inflates a new tree, so two calls with the same parent produce two independent bindings.
     */
    @Override
    public BindingResult<? extends CheckoutFormBinding> invoke(ViewGroup viewGroup) {
        ViewGroup parent = viewGroup;
        // Kotlin's runtime null check throws NullPointerException naming the parameter "it" when
        // the argument is null, before any inflation is attempted. The name in the message is the
        // string given here, not the Java parameter name.
        Intrinsics.checkNotNullParameter(parent, "it");
        // Inflates the layout, passing the parent both as the group and as the parent argument,
        // together with false; what that flag does is decided inside ViewHelpers. Every lookup
        // below searches the returned root, and the binding later casts it to FrameLayout.
        View view = ViewHelpers.inflateLayoutFromGroup(parent, com.privovik.SquireMOTW.R.layout.rib_booking_confirmation, parent, false);
        // i always holds the ID of the lookup in progress. It is assigned before each
        // findChildViewById, so after a failed lookup it holds exactly the missing ID. Example: if
        // addToCalendar and additionalPayment are found but appointmentCard is absent, i ends as
        // the appointmentCard ID and the exception names that entry.
        int i = com.privovik.SquireMOTW.R.id.addToCalendar;
        // ViewBindings.findChildViewById searches below the root, not the root itself, and returns
        // null when no descendant has the ID. The cast only matters for a non-null result: a view
        // with this ID but of an unrelated class causes ClassCastException instead of the
        // missing-view error.
        MaterialTextView addToCalendar = (MaterialTextView) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.addToCalendar);
        // Each guard continues only on success, and a null skips all deeper blocks at once, so
        // later views are never searched once one is missing. Because of this order, when several
        // views are absent only the first one in this sequence is reported.
        if (addToCalendar != null) {
            i = com.privovik.SquireMOTW.R.id.additionalPayment;
            // additionalPayment and the later payment are both RowPayment but have separate IDs,
            // so each must exist on its own; finding one does not satisfy the other.
            RowPayment additionalPayment = (RowPayment) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.additionalPayment);
            if (additionalPayment != null) {
                i = com.privovik.SquireMOTW.R.id.appointmentCard;
                // Containers such as appointmentCard and sign_in_request are searched as plain
                // descendants of the root, like the leaf views. Nothing here checks that any leaf
                // actually sits inside them.
                ConstraintLayout appointmentCard = (ConstraintLayout) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.appointmentCard);
                if (appointmentCard != null) {
                    i = com.privovik.SquireMOTW.R.id.appointment_reserved;
                    MaterialTextView appointment_reserved = (MaterialTextView) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.appointment_reserved);
                    if (appointment_reserved != null) {
                        i = com.privovik.SquireMOTW.R.id.barber;
                        // Many rows share the RowInput type, including barber,
                        // membershipDiscounts, promoDiscount, recurringSettings, subtotal, taxes,
                        // time, tip, totalPrice and waiting_list_postition. Each is bound by its
                        // own ID, so changing one ID in the layout breaks only that lookup.
                        RowInput barber = (RowInput) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.barber);
                        if (barber != null) {
                            i = com.privovik.SquireMOTW.R.id.book_another;
                            MaterialTextView book_another = (MaterialTextView) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.book_another);
                            if (book_another != null) {
                                i = com.privovik.SquireMOTW.R.id.close_button;
                                // The view with this ID must be a CloseButton or a subclass of it;
                                // the layout and this cast have to agree, or the bind fails with
                                // ClassCastException.
                                CloseButton close_button = (CloseButton) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.close_button);
                                if (close_button != null) {
                                    i = com.privovik.SquireMOTW.R.id.confirmation_label;
                                    MaterialTextView confirmation_label = (MaterialTextView) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.confirmation_label);
                                    if (confirmation_label != null) {
                                        i = com.privovik.SquireMOTW.R.id.confirmationRibbon;
                                        // confirmationRibbon, map and sign_in_icon must be
                                        // AppCompatImageView. A plain ImageView with one of these
                                        // IDs would fail the cast, because ImageView is the
                                        // superclass, not a subtype.
                                        AppCompatImageView confirmationRibbon = (AppCompatImageView) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.confirmationRibbon);
                                        if (confirmationRibbon != null) {
                                            i = com.privovik.SquireMOTW.R.id.confirmation_value;
                                            MaterialTextView confirmation_value = (MaterialTextView) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.confirmation_value);
                                            if (confirmation_value != null) {
                                                i = com.privovik.SquireMOTW.R.id.divider;
                                                // divider, divider2, gradient, priceDivider and
                                                // swipe_anchor are kept as plain View with no cast,
                                                // so a view of any class with the right ID passes;
                                                // only its presence is checked.
                                                View divider = ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.divider);
                                                if (divider != null) {
                                                    i = com.privovik.SquireMOTW.R.id.divider2;
                                                    View divider2 = ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.divider2);
                                                    if (divider2 != null) {
                                                        i = com.privovik.SquireMOTW.R.id.gradient;
                                                        View gradient = ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.gradient);
                                                        if (gradient != null) {
                                                            i = com.privovik.SquireMOTW.R.id.hey_name;
                                                            MaterialTextView hey_name = (MaterialTextView) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.hey_name);
                                                            if (hey_name != null) {
                                                                i = com.privovik.SquireMOTW.R.id.mainBody;
                                                                // mainBody and service are cast to LinearLayout, so
                                                                // a container of another type carrying either ID
                                                                // fails here rather than reaching the missing-view
                                                                // path.
                                                                LinearLayout mainBody = (LinearLayout) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.mainBody);
                                                                if (mainBody != null) {
                                                                    i = com.privovik.SquireMOTW.R.id.map;
                                                                    AppCompatImageView map = (AppCompatImageView) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.map);
                                                                    if (map != null) {
                                                                        i = com.privovik.SquireMOTW.R.id.membershipDiscounts;
                                                                        RowInput membershipDiscounts = (RowInput) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.membershipDiscounts);
                                                                        if (membershipDiscounts != null) {
                                                                            i = com.privovik.SquireMOTW.R.id.payment;
                                                                            RowPayment payment = (RowPayment) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.payment);
                                                                            if (payment != null) {
                                                                                i = com.privovik.SquireMOTW.R.id.priceBreakdownBottomSpace;
                                                                                // Space views such as priceBreakdownBottomSpace and
                                                                                // space must still be present even though they draw
                                                                                // nothing; removing one from the layout makes the
                                                                                // whole bind throw.
                                                                                Space priceBreakdownBottomSpace = (Space) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.priceBreakdownBottomSpace);
                                                                                if (priceBreakdownBottomSpace != null) {
                                                                                    i = com.privovik.SquireMOTW.R.id.priceDivider;
                                                                                    View priceDivider = ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.priceDivider);
                                                                                    if (priceDivider != null) {
                                                                                        i = com.privovik.SquireMOTW.R.id.promoDiscount;
                                                                                        RowInput promoDiscount = (RowInput) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.promoDiscount);
                                                                                        if (promoDiscount != null) {
                                                                                            i = com.privovik.SquireMOTW.R.id.recurringSettings;
                                                                                            RowInput recurringSettings = (RowInput) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.recurringSettings);
                                                                                            if (recurringSettings != null) {
                                                                                                i = com.privovik.SquireMOTW.R.id.rib_booking_confirmation;
                                                                                                // rib_booking_confirmation is searched among the
                                                                                                // root's descendants, not matched against the root
                                                                                                // itself. The layout therefore needs a MotionLayout
                                                                                                // child with this ID in addition to the FrameLayout
                                                                                                // root.
                                                                                                MotionLayout rib_booking_confirmation = (MotionLayout) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.rib_booking_confirmation);
                                                                                                if (rib_booking_confirmation != null) {
                                                                                                    i = com.privovik.entities.R.id.scroll_view;
                                                                                                    // This ID comes from a different package's R class
                                                                                                    // than its neighbours. The lookup still only
                                                                                                    // compares the integer against IDs in the inflated
                                                                                                    // tree, and on failure getResourceName reports
                                                                                                    // whatever name that integer resolves to.
                                                                                                    ScrollView scroll_view = (ScrollView) ViewBindings.findChildViewById(view, com.privovik.entities.R.id.scroll_view);
                                                                                                    if (scroll_view != null) {
                                                                                                        i = com.privovik.SquireMOTW.R.id.send_code;
                                                                                                        MaterialTextView send_code = (MaterialTextView) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.send_code);
                                                                                                        if (send_code != null) {
                                                                                                            i = com.privovik.SquireMOTW.R.id.service;
                                                                                                            LinearLayout service = (LinearLayout) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.service);
                                                                                                            if (service != null) {
                                                                                                                i = com.privovik.SquireMOTW.R.id.serviceName;
                                                                                                                // serviceName is cast to TextView rather than
                                                                                                                // MaterialTextView. MaterialTextView extends
                                                                                                                // TextView, so either class passes here, whereas the
                                                                                                                // MaterialTextView lookups accept only
                                                                                                                // MaterialTextView or its subclasses.
                                                                                                                TextView serviceName = (TextView) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.serviceName);
                                                                                                                if (serviceName != null) {
                                                                                                                    i = com.privovik.SquireMOTW.R.id.setRecurring;
                                                                                                                    MaterialTextView setRecurring = (MaterialTextView) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.setRecurring);
                                                                                                                    if (setRecurring != null) {
                                                                                                                        i = com.privovik.SquireMOTW.R.id.shop_address;
                                                                                                                        MaterialTextView shop_address = (MaterialTextView) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.shop_address);
                                                                                                                        if (shop_address != null) {
                                                                                                                            i = com.privovik.SquireMOTW.R.id.shop_directions;
                                                                                                                            MaterialTextView shop_directions = (MaterialTextView) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.shop_directions);
                                                                                                                            if (shop_directions != null) {
                                                                                                                                i = com.privovik.SquireMOTW.R.id.shopInfoBottomBarrier;
                                                                                                                                // The ConstraintLayout Barrier is bound like any
                                                                                                                                // other view and must exist for the bind to succeed,
                                                                                                                                // whether or not callers use it.
                                                                                                                                Barrier shopInfoBottomBarrier = (Barrier) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.shopInfoBottomBarrier);
                                                                                                                                if (shopInfoBottomBarrier != null) {
                                                                                                                                    i = com.privovik.SquireMOTW.R.id.shop_name;
                                                                                                                                    MaterialTextView shop_name = (MaterialTextView) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.shop_name);
                                                                                                                                    if (shop_name != null) {
                                                                                                                                        i = com.privovik.SquireMOTW.R.id.sign_in_icon;
                                                                                                                                        AppCompatImageView sign_in_icon = (AppCompatImageView) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.sign_in_icon);
                                                                                                                                        if (sign_in_icon != null) {
                                                                                                                                            i = com.privovik.SquireMOTW.R.id.sign_in_request;
                                                                                                                                            ConstraintLayout sign_in_request = (ConstraintLayout) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.sign_in_request);
                                                                                                                                            if (sign_in_request != null) {
                                                                                                                                                i = com.privovik.SquireMOTW.R.id.space;
                                                                                                                                                Space space = (Space) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.space);
                                                                                                                                                if (space != null) {
                                                                                                                                                    i = com.privovik.SquireMOTW.R.id.subtotal;
                                                                                                                                                    RowInput subtotal = (RowInput) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.subtotal);
                                                                                                                                                    if (subtotal != null) {
                                                                                                                                                        i = com.privovik.SquireMOTW.R.id.swipe_anchor;
                                                                                                                                                        // swipe_anchor is only required to exist; its class
                                                                                                                                                        // is never checked because it stays a View.
                                                                                                                                                        View swipe_anchor = ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.swipe_anchor);
                                                                                                                                                        if (swipe_anchor != null) {
                                                                                                                                                            i = com.privovik.SquireMOTW.R.id.taxes;
                                                                                                                                                            RowInput taxes = (RowInput) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.taxes);
                                                                                                                                                            if (taxes != null) {
                                                                                                                                                                i = com.stripe.android.R.id.time;
                                                                                                                                                                // time, and title below, take their IDs from the
                                                                                                                                                                // com.stripe.android R class rather than the one
                                                                                                                                                                // used for most lookups. The tree must contain a
                                                                                                                                                                // view whose ID equals that integer.
                                                                                                                                                                RowInput time = (RowInput) ViewBindings.findChildViewById(view, com.stripe.android.R.id.time);
                                                                                                                                                                if (time != null) {
                                                                                                                                                                    i = com.privovik.SquireMOTW.R.id.tip;
                                                                                                                                                                    RowInput tip = (RowInput) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.tip);
                                                                                                                                                                    if (tip != null) {
                                                                                                                                                                        i = com.stripe.android.R.id.title;
                                                                                                                                                                        MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(view, com.stripe.android.R.id.title);
                                                                                                                                                                        if (title != null) {
                                                                                                                                                                            i = com.privovik.SquireMOTW.R.id.totalPrice;
                                                                                                                                                                            RowInput totalPrice = (RowInput) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.totalPrice);
                                                                                                                                                                            if (totalPrice != null) {
                                                                                                                                                                                i = com.privovik.SquireMOTW.R.id.verify;
                                                                                                                                                                                MaterialTextView verify = (MaterialTextView) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.verify);
                                                                                                                                                                                if (verify != null) {
                                                                                                                                                                                    i = com.privovik.SquireMOTW.R.id.waiting_list_postition;
                                                                                                                                                                                    // Last lookup, so its success is the only way into
                                                                                                                                                                                    // building the binding. The ID is used exactly as
                                                                                                                                                                                    // written, waiting_list_postition, and the layout
                                                                                                                                                                                    // must declare the same name.
                                                                                                                                                                                    RowInput waiting_list_postition = (RowInput) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.waiting_list_postition);
                                                                                                                                                                                    if (waiting_list_postition != null) {
                                                                                                                                                                                        // Reached only when every lookup returned non-null.
                                                                                                                                                                                        // The root is cast to FrameLayout, so the layout's
                                                                                                                                                                                        // top element must be a FrameLayout or a subclass,
                                                                                                                                                                                        // or this line throws ClassCastException. The
                                                                                                                                                                                        // constructor is positional and its arguments follow
                                                                                                                                                                                        // the lookup order. Because many arguments share a
                                                                                                                                                                                        // type, such as the RowInput rows, the compiler
                                                                                                                                                                                        // would not catch two of them swapped.
                                                                                                                                                                                        CheckoutFormBinding binding = new CheckoutFormBinding((FrameLayout) view, addToCalendar, additionalPayment, appointmentCard, appointment_reserved, barber, book_another, close_button, confirmation_label, confirmationRibbon, confirmation_value, divider, divider2, gradient, hey_name, mainBody, map, membershipDiscounts, payment, priceBreakdownBottomSpace, priceDivider, promoDiscount, recurringSettings, rib_booking_confirmation, scroll_view, send_code, service, serviceName, setRecurring, shop_address, shop_directions, shopInfoBottomBarrier, shop_name, sign_in_icon, sign_in_request, space, subtotal, swipe_anchor, taxes, time, tip, title, totalPrice, verify, waiting_list_postition);
                                                                                                                                                                                        // The only successful exit. It wraps the binding
                                                                                                                                                                                        // together with null and the constant 2, which are
                                                                                                                                                                                        // passed unchanged on every call; their meaning is
                                                                                                                                                                                        // defined by BindingResult.
                                                                                                                                                                                        return new BindingResult<>(binding, null, 2);
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, since the success path returns above.
        // getResourceName formats i as package:type/entry. i always holds one of the ID constants
        // assigned above, never an unset value, because it is initialised with the first ID before
        // any lookup.
        String missingId = view.getResources().getResourceName(i);
        // Every failure ends here with "Missing required view with ID: " followed by that name,
        // whose entry part is the missing ID, for example appointmentCard. The freshly inflated
        // view is dropped, and the caller receives nothing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * INSTANCE is built through this public no-argument constructor. Other code can still create
     * more instances, and they behave the same because there is no per-instance state.
     */
    public RibBookingConfirmationBinder() {
        // Passes an arity of 1 to Kotlin's Lambda base, matching the single ViewGroup argument of
        // Function1.invoke.
        super(1);
    }
}
