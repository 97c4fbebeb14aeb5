/*
 * Builds the view tree for the appointment details screen. It works as a one-argument Kotlin
 * function: it takes a parent ViewGroup, inflates the rib_appointment_details layout against it,
 * then looks up each required child view by resource id in a fixed order. Only when every lookup
 * finds a view does it pack them, with the root cast to FrameLayout, into a PaymentDetailsBinding
 * and wrap that binding in a new AppointmentDetailsView, which it returns. When a lookup finds no
 * view, control leaves the nested checks and ends in a NullPointerException that names the missing
 * id, which the local variable id holds.
 */
package appointment.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.rib.screens.ViewHelpers;
import com.privovik.squire.ribs.ui.RowAction;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.rows.RowInput;
import com.privovik.squireui.rows.RowPayment;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

// Inflates the appointment details layout, binds its views and wraps them in the details view.
public final class RibAppointmentDetailsInflater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * This is the single shared function object. The class declares no fields, so invoke keeps no
     * state between calls and one instance can serve every caller that needs a layout factory
     * taking a parent group.
     */
    public static final RibAppointmentDetailsInflater INSTANCE = new RibAppointmentDetailsInflater();

    /**
     * Takes no arguments because the function reads everything it needs from the parent group
     * given to invoke.
     */
    public RibAppointmentDetailsInflater() {
        // The value 1 passed to the Kotlin Lambda base is the function's arity, which matches
        // Function1 and the single parameter of invoke.
        super(1);
    }

    /**
     * The parameter and return type are Object because this overrides the generic Function1
     * invoke. Callers must pass a ViewGroup and may cast the result to AppointmentDetailsView,
     * since that is the only value a normal return produces.
     */
    @Override
    public Object invoke(Object parent) {
        // The cast runs before the null check. An argument that is not a ViewGroup throws
        // ClassCastException here, while a null argument passes the cast and is caught by the
        // check on the next line.
        ViewGroup group = (ViewGroup) parent;
        // Throws at once on a null parent and names the parameter as "it" in the error. This stops
        // the inflate call below from receiving a null group.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(group, "it");
        // The group is passed both as the inflation source and as the parent, with false as the
        // last argument. The returned view is later cast to FrameLayout on the final success path,
        // so the layout's top element must be a FrameLayout or that cast fails.
        View root = ViewHelpers.inflateLayoutFromGroup(group, com.privovik.SquireMOTW.R.layout.rib_appointment_details, group, false);
        // The local id is reassigned just before each lookup and is not touched between a failed
        // lookup and the throw at the end. At exit it therefore always holds the id of the first
        // view that was not found. For example, if only the barber row were missing, id would
        // equal R.id.barber when the error message is built.
        int id = com.privovik.SquireMOTW.R.id.add_promo_code;
        // findChildViewById searches the children of root and returns null when nothing matches,
        // and that null drives the if below. The cast is unchecked against the layout, so a view
        // with this id but of a different class throws ClassCastException instead of the
        // missing-view error.
        MaterialTextView addPromoCode = (MaterialTextView) ViewBindings.findChildViewById(root, id);
        // Each nested if lets the next lookup run only while every earlier view was found. The
        // first null skips all deeper blocks and falls through to the throw at the end of invoke.
        if (addPromoCode != null) {
            id = com.privovik.SquireMOTW.R.id.addToCalendar;
            MaterialTextView addToCalendar = (MaterialTextView) ViewBindings.findChildViewById(root, id);
            if (addToCalendar != null) {
                id = com.privovik.SquireMOTW.R.id.barber;
                // The barber field is a RowInput row, the same row type used for the service,
                // time, price and tax lines further down.
                RowInput barber = (RowInput) ViewBindings.findChildViewById(root, id);
                if (barber != null) {
                    id = com.privovik.SquireMOTW.R.id.bottom_sheet_scrim;
                    // The scrim is kept as a plain View with no cast. Any view class with this id
                    // in the layout satisfies the lookup.
                    View bottomSheetScrim = ViewBindings.findChildViewById(root, id);
                    if (bottomSheetScrim != null) {
                        id = com.privovik.SquireMOTW.R.id.cancel;
                        // Cancel, rebook, reschedule and send_message are all looked up as
                        // RowAction. These are distinct from the RowInput rows, so a change of
                        // widget class in the layout must be matched in the casts here.
                        RowAction cancel = (RowAction) ViewBindings.findChildViewById(root, id);
                        if (cancel != null) {
                            id = com.privovik.SquireMOTW.R.id.cancel_card;
                            // The cancel card and the cancel_close, cancel_confirmation,
                            // cancel_no, cancel_processing and cancel_yes views that follow are
                            // all required. A layout lacking any one of them makes the whole
                            // inflation fail, not only the cancel flow.
                            CardView cancelCard = (CardView) ViewBindings.findChildViewById(root, id);
                            if (cancelCard != null) {
                                id = com.privovik.SquireMOTW.R.id.cancel_close;
                                CloseButton cancelClose = (CloseButton) ViewBindings.findChildViewById(root, id);
                                if (cancelClose != null) {
                                    id = com.privovik.SquireMOTW.R.id.cancel_confirmation;
                                    MaterialTextView cancelConfirmation = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                                    if (cancelConfirmation != null) {
                                        id = com.privovik.SquireMOTW.R.id.cancel_no;
                                        OutlineButton cancelNo = (OutlineButton) ViewBindings.findChildViewById(root, id);
                                        if (cancelNo != null) {
                                            id = com.privovik.SquireMOTW.R.id.cancel_processing;
                                            // Two ProcessingIndicator views are bound:
                                            // cancel_processing here and processing further down.
                                            // They are separate ids, so each must exist in the
                                            // layout on its own.
                                            ProcessingIndicator cancelProcessing = (ProcessingIndicator) ViewBindings.findChildViewById(root, id);
                                            if (cancelProcessing != null) {
                                                id = com.privovik.SquireMOTW.R.id.cancel_yes;
                                                PrimaryButton cancelYes = (PrimaryButton) ViewBindings.findChildViewById(root, id);
                                                if (cancelYes != null) {
                                                    id = com.privovik.SquireMOTW.R.id.close;
                                                    // This close button is separate from cancel_close
                                                    // above. Both are CloseButton, and each needs its
                                                    // own id to be present.
                                                    CloseButton close = (CloseButton) ViewBindings.findChildViewById(root, id);
                                                    if (close != null) {
                                                        id = com.privovik.SquireMOTW.R.id.confirmation_label;
                                                        MaterialTextView confirmationLabel = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                                                        if (confirmationLabel != null) {
                                                            id = com.privovik.SquireMOTW.R.id.confirmation_value;
                                                            MaterialTextView confirmationValue = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                                                            if (confirmationValue != null) {
                                                                id = com.privovik.SquireMOTW.R.id.divider1;
                                                                // The five numbered dividers and dividerGiftCard are
                                                                // bound as plain View, so their exact class in the
                                                                // layout does not matter. Only their presence does.
                                                                View divider1 = ViewBindings.findChildViewById(root, id);
                                                                if (divider1 != null) {
                                                                    id = com.privovik.SquireMOTW.R.id.divider2;
                                                                    View divider2 = ViewBindings.findChildViewById(root, id);
                                                                    if (divider2 != null) {
                                                                        id = com.privovik.SquireMOTW.R.id.divider3;
                                                                        View divider3 = ViewBindings.findChildViewById(root, id);
                                                                        if (divider3 != null) {
                                                                            id = com.privovik.SquireMOTW.R.id.divider4;
                                                                            View divider4 = ViewBindings.findChildViewById(root, id);
                                                                            if (divider4 != null) {
                                                                                id = com.privovik.SquireMOTW.R.id.divider5;
                                                                                View divider5 = ViewBindings.findChildViewById(root, id);
                                                                                if (divider5 != null) {
                                                                                    id = com.privovik.SquireMOTW.R.id.dividerGiftCard;
                                                                                    View dividerGiftCard = ViewBindings.findChildViewById(root, id);
                                                                                    if (dividerGiftCard != null) {
                                                                                        id = com.privovik.SquireMOTW.R.id.giftCard;
                                                                                        // giftCard and payment below are both RowPayment.
                                                                                        // Because they share a type, the order in which they
                                                                                        // are handed to the binding constructor is the only
                                                                                        // thing that keeps them apart.
                                                                                        RowPayment giftCard = (RowPayment) ViewBindings.findChildViewById(root, id);
                                                                                        if (giftCard != null) {
                                                                                            id = com.privovik.SquireMOTW.R.id.map;
                                                                                            // The map is cast to AppCompatImageView. A plain
                                                                                            // ImageView with this id would fail the cast rather
                                                                                            // than report the id as missing.
                                                                                            AppCompatImageView map = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                                                            if (map != null) {
                                                                                                id = com.privovik.SquireMOTW.R.id.membershipDiscounts;
                                                                                                // From here on the nesting continues at the same
                                                                                                // indentation, but each block still sits inside the
                                                                                                // previous one. Every closing brace at the end
                                                                                                // belongs to one of these checks.
                                                                                                RowInput membershipDiscounts = (RowInput) ViewBindings.findChildViewById(root, id);
                                                                                                if (membershipDiscounts != null) {
                                                                                                id = com.privovik.SquireMOTW.R.id.payment;
                                                                                                RowPayment payment = (RowPayment) ViewBindings.findChildViewById(root, id);
                                                                                                if (payment != null) {
                                                                                                id = com.privovik.SquireMOTW.R.id.processing;
                                                                                                ProcessingIndicator processing = (ProcessingIndicator) ViewBindings.findChildViewById(root, id);
                                                                                                if (processing != null) {
                                                                                                id = com.privovik.SquireMOTW.R.id.promo_code;
                                                                                                // promo_code is a RowInput row, while add_promo_code
                                                                                                // near the top is a MaterialTextView. They are two
                                                                                                // different views, and both must exist.
                                                                                                RowInput promoCode = (RowInput) ViewBindings.findChildViewById(root, id);
                                                                                                if (promoCode != null) {
                                                                                                id = com.privovik.SquireMOTW.R.id.rebook;
                                                                                                RowAction rebook = (RowAction) ViewBindings.findChildViewById(root, id);
                                                                                                if (rebook != null) {
                                                                                                id = com.privovik.SquireMOTW.R.id.recurring;
                                                                                                // The recurring row and the setRecurring text
                                                                                                // further down are looked up separately, as RowInput
                                                                                                // and MaterialTextView.
                                                                                                RowInput recurring = (RowInput) ViewBindings.findChildViewById(root, id);
                                                                                                if (recurring != null) {
                                                                                                id = com.privovik.SquireMOTW.R.id.refunds;
                                                                                                RowInput refunds = (RowInput) ViewBindings.findChildViewById(root, id);
                                                                                                if (refunds != null) {
                                                                                                id = com.privovik.SquireMOTW.R.id.reschedule;
                                                                                                RowAction reschedule = (RowAction) ViewBindings.findChildViewById(root, id);
                                                                                                if (reschedule != null) {
                                                                                                id = com.privovik.SquireMOTW.R.id.rib_booking_details;
                                                                                                // rib_booking_details and rib_root are both
                                                                                                // ConstraintLayouts found inside the inflated root.
                                                                                                // Neither of them is the root itself, which is cast
                                                                                                // to FrameLayout on the success path.
                                                                                                ConstraintLayout ribBookingDetails = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                                                                                                if (ribBookingDetails != null) {
                                                                                                id = com.privovik.SquireMOTW.R.id.rib_root;
                                                                                                ConstraintLayout ribRoot = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                                                                                                if (ribRoot != null) {
                                                                                                // This id is read from another module's R class
                                                                                                // rather than the one used for most lookups. The
                                                                                                // lookup succeeds only if that constant equals the
                                                                                                // id the layout assigns to its scroll view.
                                                                                                id = com.privovik.entities.R.id.scroll_view;
                                                                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(root, id);
                                                                                                if (scrollView != null) {
                                                                                                id = com.privovik.SquireMOTW.R.id.send_message;
                                                                                                RowAction sendMessage = (RowAction) ViewBindings.findChildViewById(root, id);
                                                                                                if (sendMessage != null) {
                                                                                                id = com.privovik.SquireMOTW.R.id.service;
                                                                                                // The service row is matched by id like the others.
                                                                                                // A layout that renames it to a different id fails
                                                                                                // here with the service id in the error.
                                                                                                RowInput service = (RowInput) ViewBindings.findChildViewById(root, id);
                                                                                                if (service != null) {
                                                                                                id = com.privovik.SquireMOTW.R.id.setRecurring;
                                                                                                MaterialTextView setRecurring = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (setRecurring != null) {
                                                                                                id = com.privovik.SquireMOTW.R.id.shop_address;
                                                                                                // shop_address, shop_directions and shop_name are
                                                                                                // all MaterialTextView. A layout that swaps one for
                                                                                                // another text class must keep MaterialTextView or a
                                                                                                // subclass, or the cast throws.
                                                                                                MaterialTextView shopAddress = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (shopAddress != null) {
                                                                                                id = com.privovik.SquireMOTW.R.id.shop_directions;
                                                                                                MaterialTextView shopDirections = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (shopDirections != null) {
                                                                                                id = com.privovik.SquireMOTW.R.id.shop_name;
                                                                                                MaterialTextView shopName = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (shopName != null) {
                                                                                                id = com.privovik.SquireMOTW.R.id.subtotal;
                                                                                                // subtotal, taxes, tip and total are all RowInput.
                                                                                                // Like the other same-typed views, they stay
                                                                                                // distinct only by their position in the constructor
                                                                                                // call below.
                                                                                                RowInput subtotal = (RowInput) ViewBindings.findChildViewById(root, id);
                                                                                                if (subtotal != null) {
                                                                                                id = com.privovik.SquireMOTW.R.id.taxes;
                                                                                                RowInput taxes = (RowInput) ViewBindings.findChildViewById(root, id);
                                                                                                if (taxes != null) {
                                                                                                id = com.privovik.SquireMOTW.R.id.taxes_detailed_container;
                                                                                                // The detailed-taxes container is cast to
                                                                                                // LinearLayout, so the layout must keep that class
                                                                                                // or a subclass for this id.
                                                                                                LinearLayout taxesDetailedContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                                                if (taxesDetailedContainer != null) {
                                                                                                // The time row's id comes from the Stripe Android
                                                                                                // library's R class, not the app's. The row is found
                                                                                                // only if that constant resolves to the same id the
                                                                                                // layout uses for its time row.
                                                                                                id = com.stripe.android.R.id.time;
                                                                                                RowInput time = (RowInput) ViewBindings.findChildViewById(root, id);
                                                                                                if (time != null) {
                                                                                                id = com.privovik.SquireMOTW.R.id.tip;
                                                                                                RowInput tip = (RowInput) ViewBindings.findChildViewById(root, id);
                                                                                                if (tip != null) {
                                                                                                id = com.privovik.SquireMOTW.R.id.total;
                                                                                                // total is the last lookup, so reaching the block
                                                                                                // below means every view above was found and none of
                                                                                                // the values passed on is null.
                                                                                                RowInput total = (RowInput) ViewBindings.findChildViewById(root, id);
                                                                                                if (total != null) {
                                                                                                // The cast is reached only after every lookup has
                                                                                                // succeeded. If the inflated root is not a
                                                                                                // FrameLayout, it throws ClassCastException here
                                                                                                // instead of the missing-view error.
                                                                                                FrameLayout frameRoot = (FrameLayout) root;
                                                                                                    // Arguments are positional and must follow the
                                                                                                    // binding constructor's parameter order exactly.
                                                                                                    // Swapping two views of the same type, such as two
                                                                                                    // RowInput rows or two RowAction rows, still
                                                                                                    // compiles but binds them to the wrong fields.
                                                                                                    // Adding a view to the layout therefore means adding
                                                                                                    // a lookup above and placing it at the matching
                                                                                                    // position here.
                                                                                                    PaymentDetailsBinding appointmentDetails = new PaymentDetailsBinding(
                                                                                                        frameRoot,
                                                                                                        addPromoCode, addToCalendar, barber, bottomSheetScrim, cancel, cancelCard,
                                                                                                        cancelClose, cancelConfirmation, cancelNo, cancelProcessing,
                                                                                                        cancelYes, close, confirmationLabel, confirmationValue,
                                                                                                        divider1, divider2, divider3, divider4, divider5, dividerGiftCard,
                                                                                                        giftCard, map, membershipDiscounts, payment, processing,
                                                                                                        promoCode, rebook, recurring, refunds, reschedule,
                                                                                                        ribBookingDetails, ribRoot, scrollView, sendMessage,
                                                                                                        service, setRecurring, shopAddress, shopDirections, shopName,
                                                                                                        subtotal, taxes, taxesDetailedContainer, time, tip, total);
                                                                                                    // The binding is handed to AppointmentDetailsView
                                                                                                    // with the two further arguments passed exactly as
                                                                                                    // written. This is the only normal return of invoke,
                                                                                                    // so callers always receive this view type on
                                                                                                    // success.
                                                                                                    return new AppointmentDetailsView(appointmentDetails, null, 2);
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
        }

        // This line is reached only when some lookup returned null. getResourceName turns the
        // stored id into its full name, such as package:id/entry, so the message shows which view
        // the layout lacks. If the id cannot be resolved, getResourceName throws its own
        // Resources.NotFoundException instead of this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(
            root.getResources().getResourceName(id)));
    }
}
