/*
 * Inflates the rib_choose_card_small layout into a parent ViewGroup and looks up each required
 * child view by ID. It wraps them in a ChooseCardSmallBinding and hands that to a new
 * ChooseCardSmallViewImpl. The lookups run in a fixed order and stop at the first missing view.
 * The variable id always holds the ID being looked up, so the exception at the end names exactly
 * the view that was absent.
 */
package booking.chooseCardSmall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.rib.screens.ViewHelpers;
import app.viewbinding.ChooseCardSmallBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChooseCardSmallViewFactory extends Lambda implements Function1 {

    /**
     * The factory keeps no state, so one shared instance serves every node.
     */
    public static final ChooseCardSmallViewFactory INSTANCE = new ChooseCardSmallViewFactory();

    @Override
    public Object invoke(Object p1) {
        ViewGroup it = (ViewGroup) p1;

        Intrinsics.checkNotNullParameter(it, "it");
        View rootView = ViewHelpers.inflateLayoutFromGroup(it, R.layout.rib_choose_card_small, it, false);

        // id is reassigned before each lookup so that, if any lookup fails, the code after the
        // nested checks reports that ID.
        int id = R.id.addCardContainer;
        FrameLayout addCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (addCardContainer != null) {
            id = R.id.addNewCard;
            MaterialTextView addNewCard = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (addNewCard != null) {
                id = R.id.background;
                FrameLayout background = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (background != null) {
                    id = R.id.cardTitle;
                    MaterialTextView cardTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (cardTitle != null) {
                        id = R.id.cardsList;
                        RecyclerView cardsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (cardsList != null) {
                            id = R.id.close;
                            CloseButton close = (CloseButton) ViewBindings.findChildViewById(rootView, id);
                            if (close != null) {
                                id = R.id.dividerAddPayment;
                                // This divider is kept as a plain View, because the binding needs
                                // no more specific type for it.
                                View dividerAddPayment = ViewBindings.findChildViewById(rootView, id);
                                if (dividerAddPayment != null) {
                                    id = R.id.endGuideline;
                                    Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                    if (endGuideline != null) {
                                        id = R.id.overlayCard;
                                        CardView overlayCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                                        if (overlayCard != null) {
                                            id = R.id.ribChooseCardSmall;
                                            ConstraintLayout ribChooseCardSmall = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (ribChooseCardSmall != null) {
                                                // The root is cast rather than looked up, because
                                                // findChildViewById searches only below rootView and
                                                // would not find the root itself.
                                                ScrollView root = (ScrollView) rootView;
                                                id = R.id.select;
                                                PrimaryButton select = (PrimaryButton) ViewBindings.findChildViewById(rootView, id);
                                                if (select != null) {
                                                    id = R.id.startGuideline;
                                                    Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                    if (startGuideline != null) {

                                                        // root appears twice in the argument list and fills
                                                        // two of the binding's fields with the same
                                                        // ScrollView.
                                                        ChooseCardSmallBinding binding = new ChooseCardSmallBinding(root, addCardContainer, addNewCard, background, cardTitle, cardsList, close, dividerAddPayment, endGuideline, overlayCard, ribChooseCardSmall, root, select, startGuideline);
                                                        // Passing null with mask 2 makes the ViewImpl
                                                        // constructor create a fresh PublishRelay instead of
                                                        // using a supplied one.
                                                        return new ChooseCardSmallViewImpl(binding, null, 2);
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

        // Reached only when a lookup returned null; getResourceName turns the failing id into its
        // resource name for the message.
        String msg = "Missing required view with ID: ";
        String name = rootView.getResources().getResourceName(id);
        msg = msg.concat(name);
        // Inflation fails with an exception rather than returning a view with missing parts.
        NullPointerException bluffer = new NullPointerException(msg);
        throw bluffer;
    }

    public ChooseCardSmallViewFactory() {
        // super(1) gives the Kotlin Lambda base an arity of one, matching invoke's single
        // ViewGroup argument.
        super(1);
    }
}
