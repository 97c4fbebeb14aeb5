/*
 * Collects the new-card form's views: the card entry, the checkbox, the title, the add button, the
 * close and minimize controls and the guidelines, inside a card over a background. Unlike the
 * final bindings beside it, this class is left open for subclassing. Each field is set once in the
 * constructor from its own argument, except cardView, which has none.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.inputs.LabeledInputCard;

/**
 * View binding of rib_add_new_card, the collapsible new-card form. The root FrameLayout is both
 * root and rootView; cardView is the card entry (cardInput) under the name the add button reads.
 */
public class CardInputBinding2 implements ViewBinding {
    public final FrameLayout root;
    public final PrimaryButton button;
    public final FrameLayout background;
    public final CardView card;
    public final LabeledInputCard cardInput;
    public final LabeledInputCard cardView;
    public final AppCompatCheckBox checkBox;
    public final MaterialTextView cardTitle;
    public final CloseButton close;
    public final Guideline endGuideline;
    public final AppCompatImageView minimize;
    public final ConstraintLayout ribChooseCardSmall;
    public final FrameLayout rootView;
    public final Guideline startGuideline;

    public CardInputBinding2(FrameLayout root, PrimaryButton button, FrameLayout background, CardView card,
            LabeledInputCard cardInput, AppCompatCheckBox checkBox, MaterialTextView cardTitle, CloseButton close,
            Guideline endGuideline, AppCompatImageView minimize, ConstraintLayout ribChooseCardSmall,
            FrameLayout rootView, Guideline startGuideline) {
        this.root = root;
        this.button = button;
        this.background = background;
        this.card = card;
        this.cardInput = cardInput;
        // cardView takes the cardInput argument, so both fields point at one LabeledInputCard and
        // anything set through one shows through the other. This is why the constructor takes
        // thirteen arguments for fourteen fields.
        this.cardView = cardInput;
        this.checkBox = checkBox;
        this.cardTitle = cardTitle;
        this.close = close;
        this.endGuideline = endGuideline;
        this.minimize = minimize;
        this.ribChooseCardSmall = ribChooseCardSmall;
        this.rootView = rootView;
        this.startGuideline = startGuideline;
    }

    @Override
    public View getRoot() {
        // Returns root; rootView is stored separately and is not consulted here.
        return this.root;
    }
}
