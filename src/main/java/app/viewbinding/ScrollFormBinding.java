/*
 * Holds a scrolling contact form with name, email, address and phone inputs and close and primary
 * buttons, and returns scrollRoot as the root view.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.inputs.LabeledInput;
import com.privovik.squireui.inputs.PhoneInput;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ScrollFormBinding implements ViewBinding {
    public final ScrollView scrollRoot;

    public final CloseButton closeButton;

    public final PrimaryButton primaryButton;

    public final LabeledInput nameInput;

    public final LabeledInput emailInput;

    public final LabeledInput addressInput;

    /**
     * Kept apart from scrollRoot; getRoot never returns it.
     */
    public final ScrollView scrollContainer;

    public final PhoneInput phoneInput;

    /**
     * Stores the kept views as passed, with no lookup and no null check. scrollRoot and
     * scrollContainer are separate arguments, and only scrollRoot serves as the root.
     */
    public ScrollFormBinding(
            ScrollView scrollRoot,
            CloseButton closeButton,
            PrimaryButton primaryButton,
            MaterialTextView headerText,
            LabeledInput nameInput,
            LabeledInput emailInput,
            MaterialTextView subtitleText,
            MaterialTextView footerText,
            LabeledInput addressInput,
            ScrollView scrollContainer,
            PhoneInput phoneInput,

            View dividerThin,
            ConstraintLayout actionLayout,
            MaterialTextView actionText
    ) {
        this.scrollRoot = scrollRoot;
        this.closeButton = closeButton;
        this.primaryButton = primaryButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.addressInput = addressInput;
        this.scrollContainer = scrollContainer;
        this.phoneInput = phoneInput;
    }

    @Override
    public View getRoot() {
        return scrollRoot;
    }
}
