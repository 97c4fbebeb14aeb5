/*
 * Keeps every view of the add-tip sheet in a public final field, so callers reach them without
 * lookups. The constructor is the only way in: it takes views already found in the inflated layout
 * and stores each in its field. getRoot gives rootView, the view the ViewBinding contract treats
 * as the top of the layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.buttons.SelectButton;
import com.privovik.squireui.indicators.ProcessingIndicator;

/**
 * The add-tip sheet (rib_add_tip): the four preset tips, none and custom, the custom amount input,
 * the tip detail line and the apply button. The layout root fills both root slots.
 */
public final class AddTipBinding implements ViewBinding {
    /**
     * The view getRoot returns; root is a separate field holding the same layout root.
     */
    public final FrameLayout rootView;
    public final MaterialTextView addTip;
    public final PrimaryButton applyButton;
    public final FrameLayout background;
    public final CloseButton closeButton;
    public final CardView content;
    public final AppCompatEditText customTipInput;
    public final MaterialTextView detailedTip;
    public final Guideline endGuideline;
    public final ProcessingIndicator processing;
    public final FrameLayout root;
    public final ConstraintLayout ribRoot;
    public final Guideline startGuideline;
    public final SelectButton tip1;
    public final SelectButton tip2;
    public final SelectButton tip3;
    public final SelectButton tip4;
    public final SelectButton tipCustom;
    public final SelectButton tipNone;

    /**
     * Only stores each argument in the field of the same position; it finds nothing and checks
     * nothing, so views must be passed in this exact order and already bound to the layout.
     */
    public AddTipBinding(FrameLayout rootView, MaterialTextView addTip, PrimaryButton applyButton,
            FrameLayout background, CloseButton closeButton, CardView content,
            AppCompatEditText customTipInput, MaterialTextView detailedTip, Guideline endGuideline,
            ProcessingIndicator processing, FrameLayout root, ConstraintLayout ribRoot,
            Guideline startGuideline, SelectButton tip1, SelectButton tip2, SelectButton tip3,
            SelectButton tip4, SelectButton tipCustom, SelectButton tipNone) {
        this.rootView = rootView;
        this.addTip = addTip;
        this.applyButton = applyButton;
        this.background = background;
        this.closeButton = closeButton;
        this.content = content;
        this.customTipInput = customTipInput;
        this.detailedTip = detailedTip;
        this.endGuideline = endGuideline;
        this.processing = processing;
        this.root = root;
        this.ribRoot = ribRoot;
        this.startGuideline = startGuideline;
        this.tip1 = tip1;
        this.tip2 = tip2;
        this.tip3 = tip3;
        this.tip4 = tip4;
        this.tipCustom = tipCustom;
        this.tipNone = tipNone;
    }

    /**
     * Returns rootView rather than root, even though both hold the same layout root.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
