/*
 * Turns a parent ViewGroup into the add-card view. It inflates the rib_add_new_card layout, looks
 * up each required child by id, wraps them in RibAddNewCardBinding and hands that binding to a new
 * CollapsibleCardView. Each lookup is nested inside the success of the one before it, and a shared
 * id variable always holds the id being looked up. A missing child therefore ends the chain, and
 * the thrown exception names exactly that id.
 */
package app.addcard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.rib.screens.ViewHelpers;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.inputs.LabeledInputCard;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Lambda;

import app.viewbinding.RibAddNewCardBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AddNewCardViewFactory extends Lambda implements Function1 {

    /**
     * The factory keeps no state, so one shared instance serves every call.
     */
    public static final AddNewCardViewFactory INSTANCE = new AddNewCardViewFactory();

    @Override
    public Object invoke(Object object) {
        // A non-ViewGroup argument fails with ClassCastException, and a null one is rejected by
        // the check below.
        ViewGroup it = (ViewGroup) object;
        Intrinsics.checkNotNullParameter(it, "it");

        View view = ViewHelpers.inflateLayout(it, R.layout.rib_add_new_card, it, false);
        // i is reassigned before each lookup; for example, if add_card and background are found
        // but card is not, i still holds R.id.card when control falls through to the throw.
        int i = R.id.add_card;
        PrimaryButton primaryButton = (PrimaryButton) ViewBindings.findChildViewById(view, i);

        if (primaryButton != null) {
            i = R.id.background;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);

            if (frameLayout != null) {
                i = R.id.card;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);

                if (cardView != null) {
                    i = R.id.card_input;
                    LabeledInputCard labeledInputCard = (LabeledInputCard) ViewBindings.findChildViewById(view, i);

                    if (labeledInputCard != null) {
                        i = R.id.card_make_defaul;
                        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, i);

                        if (appCompatCheckBox != null) {
                            i = R.id.cardTitle;
                            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i);

                            if (materialTextView != null) {
                                i = R.id.close;
                                CloseButton closeButton = (CloseButton) ViewBindings.findChildViewById(view, i);

                                if (closeButton != null) {
                                    i = R.id.endGuideline;
                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);

                                    if (guideline != null) {
                                        i = R.id.minimize;
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);

                                        if (appCompatImageView != null) {
                                            i = R.id.ribChooseCardSmall;
                                            // The constraint layout is found under the id
                                            // ribChooseCardSmall.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);

                                            if (constraintLayout != null) {
                                                // The root is cast to FrameLayout only after ten
                                                // lookups succeed; a root of another type fails with
                                                // ClassCastException.
                                                FrameLayout rootView = (FrameLayout) view;

                                                i = R.id.startGuideline;
                                                Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(view, i);

                                                if (guideline1 != null) {
                                                    // The root view is passed twice, as the first and
                                                    // the twelfth argument.
                                                    RibAddNewCardBinding binding = new RibAddNewCardBinding(
                                                        rootView,
                                                        primaryButton,
                                                        frameLayout,
                                                        cardView,
                                                        labeledInputCard,
                                                        appCompatCheckBox,
                                                        materialTextView,
                                                        closeButton,
                                                        guideline,
                                                        appCompatImageView,
                                                        constraintLayout,
                                                        rootView,
                                                        guideline1
                                                    );

                                                    // The binding is the only data from this factory
                                                    // that the view receives; the other two arguments
                                                    // are fixed.
                                                    return new CollapsibleCardView(binding, null, 2);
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

        // The resource name comes from the inflated view's resources; a missing close button, for
        // example, produces a message ending with the full resource name of R.id.close.
        String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        // A layout that lacks any of the eleven children fails when the view is created, not later
        // when the child is used.
        throw new NullPointerException(missingId);
    }

    public AddNewCardViewFactory() {
        // Declares an arity of one to the Lambda base.
        super(1);
    }
}
