/*
 * Keeps the views of the saved-card sheet: the card list, the select button, the add-new-card text
 * and its container, the title, the close button and a divider, inside an overlay card over a
 * background. The constructor stores its fourteen arguments as given, so the caller must pass each
 * view in the declared order. Swapping two arguments of the same type, such as endGuideline and
 * startGuideline or root and rootView, compiles yet binds the wrong view.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;

/**
 * View binding of rib_choose_card_small, the small sheet that picks a saved card or adds one. The
 * root ScrollView is both the binding's root and rootView.
 */
public final class ChooseCardSmallBinding implements ViewBinding {
    public final ScrollView root;
    public final FrameLayout addCardContainer;
    public final MaterialTextView addNewCard;
    public final FrameLayout background;
    public final MaterialTextView cardTitle;
    /**
     * A RecyclerView for the saved cards; it shows nothing until the sheet's code sets an adapter
     * and a layout manager on it.
     */
    public final RecyclerView cardsList;
    public final CloseButton close;
    public final View dividerAddPayment;
    public final Guideline endGuideline;
    public final CardView overlayCard;
    public final ConstraintLayout ribChooseCardSmall;
    public final ScrollView rootView;
    public final PrimaryButton select;
    public final Guideline startGuideline;

    public ChooseCardSmallBinding(ScrollView root, FrameLayout addCardContainer, MaterialTextView addNewCard,
            FrameLayout background, MaterialTextView cardTitle, RecyclerView cardsList, CloseButton close,
            View dividerAddPayment, Guideline endGuideline, CardView overlayCard, ConstraintLayout ribChooseCardSmall,
            ScrollView rootView, PrimaryButton select, Guideline startGuideline) {
        this.root = root;
        this.addCardContainer = addCardContainer;
        this.addNewCard = addNewCard;
        this.background = background;
        this.cardTitle = cardTitle;
        this.cardsList = cardsList;
        this.close = close;
        this.dividerAddPayment = dividerAddPayment;
        this.endGuideline = endGuideline;
        this.overlayCard = overlayCard;
        this.ribChooseCardSmall = ribChooseCardSmall;
        this.rootView = rootView;
        this.select = select;
        this.startGuideline = startGuideline;
    }

    @Override
    public View getRoot() {
        // Returns root as a plain View; the field keeps the ScrollView type for callers that need
        // to scroll.
        return this.root;
    }
}
