/*
 * Gives the add-new-card layout's binding its own name while every field stays in
 * CardInputBinding2, so code written against that base reads it unchanged. The class adds no
 * fields or methods of its own.
 */
package app.viewbinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.inputs.LabeledInputCard;

/** The binding AddNewCardViewFactory makes of rib_add_new_card; the card view reads it as CardInputBinding2. */
public final class RibAddNewCardBinding extends CardInputBinding2 {

    /**
     * The super call forwards the views in the order received, so this order must match the base
     * constructor. Three FrameLayouts (root, background, rootView) and two Guidelines are
     * positional here, so swapping two of them compiles but misbinds.
     */
    public RibAddNewCardBinding(FrameLayout root, PrimaryButton addCard, FrameLayout background, CardView card,
            LabeledInputCard cardInput, AppCompatCheckBox cardMakeDefault, MaterialTextView cardTitle,
            CloseButton close, Guideline endGuideline, AppCompatImageView minimize,
            ConstraintLayout ribChooseCardSmall, FrameLayout rootView, Guideline startGuideline) {
        super(root, addCard, background, card, cardInput, cardMakeDefault, cardTitle, close, endGuideline, minimize,
                ribChooseCardSmall, rootView, startGuideline);
    }
}
