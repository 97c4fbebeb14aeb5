/*
 * View factory for the cards screen. It inflates the rib_cards layout under the given parent
 * without attaching it, checks that each required child view exists, and wraps them in a
 * ProcessingListBinding that it passes to a new CardsPresenter. The first missing view stops the
 * lookup and raises a NullPointerException that names it.
 */
package app.cards;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.rib.screens.ViewHelpers;
import app.viewbinding.ProcessingListBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RibViewInflater extends Lambda implements Function1 {

    /**
     * The factory keeps no state, so this one shared instance can serve every inflation.
     */
    public static final RibViewInflater INSTANCE = new RibViewInflater();
        public RibViewInflater() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            ViewGroup viewGroup = (ViewGroup) o;
            // The false flag leaves attaching the returned root to viewGroup to the caller.
            View inflateLayoutFromGroup = ViewHelpers.inflateLayoutFromGroup(viewGroup, R.layout.rib_cards, viewGroup, false);
            // i always holds the id of the view being looked up, so when a lookup returns null the
            // error below names that view. For example, if addNewCard and cardsList exist but
            // close is missing, i is R.id.close when the chain falls through.
            int i = R.id.addNewCard;
            // This is androidx.viewbinding.ViewBindings, because the single-type import takes
            // precedence over the class of the same name in this package.
            MaterialTextView addNewCardView = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.addNewCard);
            if (addNewCardView != null) {
                i = R.id.cardsList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.cardsList);
                if (recyclerView != null) {
                    i = R.id.close;
                    CloseButton closeButton = (CloseButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.close);
                    if (closeButton != null) {
                        i = R.id.endGuideline;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.endGuideline);
                        if (guideline != null) {
                            i = R.id.paymentMethodsLabel;
                            MaterialTextView paymentMethodsLabelView = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.paymentMethodsLabel);
                            if (paymentMethodsLabelView != null) {
                                i = R.id.progressIndicator;
                                ProcessingIndicator progressIndicator = (ProcessingIndicator) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.progressIndicator);
                                if (progressIndicator != null) {
                                    i = R.id.startGuideline;
                                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.startGuideline);
                                    if (guideline2 != null) {
                                        // The title id comes from the Stripe library's R class
                                        // rather than from the app's R.
                                        i = com.stripe.android.R.id.title;
                                        MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, com.stripe.android.R.id.title);
                                        if (titleView != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // layout's top element must be one.
                                            return new CardsPresenter(new ProcessingListBinding((ConstraintLayout) inflateLayoutFromGroup, addNewCardView, recyclerView, closeButton, guideline, paymentMethodsLabelView, progressIndicator, guideline2, titleView), null, 2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is reached only when a lookup returned null; getResourceName gives the full
            // package:type/entry name for the id in i.
            String missingResourceName = inflateLayoutFromGroup.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
        }

}
