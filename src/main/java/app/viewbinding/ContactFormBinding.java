/*
 * Gathers the contact form's views so the form's code can read the customer's details and drive
 * the buttons through one object. The constructor copies its seventeen arguments into final fields
 * in the declared order. Nothing is looked up or checked, so a null argument stays null until a
 * caller uses it.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.inputs.LabeledInput;
import com.privovik.squireui.inputs.LabeledInputCard;
import com.privovik.squireui.inputs.PhoneInput;

/**
 * View binding of the full reserve-and-pay contact form (ContactFormView): the customer's name,
 * phone and email, the card entry, the texts and the buttons, in a scrolling form over an overlay.
 */
public final class ContactFormBinding implements ViewBinding {
    public final FrameLayout root;
    public final ScrollView scrollView;
    public final LinearLayout formLayout;
    public final View overlay;
    public final CloseButton closeButton;
    public final MaterialTextView headingText;
    public final MaterialTextView summaryText;
    public final LabeledInput firstNameInput;
    public final LabeledInput lastNameInput;
    /**
     * A PhoneInput, a different widget class from the LabeledInput used for the name and email
     * fields.
     */
    public final PhoneInput phoneInput;
    public final LabeledInput emailInput;
    public final MaterialTextView cardLink;
    public final LabeledInputCard cardInput;
    public final MaterialTextView terms;
    public final PrimaryButton continueButton;
    /**
     * continueButton, payButton and submitButton share one type, so passing them to the
     * constructor in the wrong order compiles but wires each action to the wrong button.
     */
    public final PrimaryButton payButton;
    public final PrimaryButton submitButton;

    public ContactFormBinding(FrameLayout root, ScrollView scrollView, LinearLayout formLayout, View overlay,
            CloseButton closeButton, MaterialTextView headingText, MaterialTextView summaryText,
            LabeledInput firstNameInput, LabeledInput lastNameInput, PhoneInput phoneInput, LabeledInput emailInput,
            MaterialTextView cardLink, LabeledInputCard cardInput, MaterialTextView terms,
            PrimaryButton continueButton, PrimaryButton payButton, PrimaryButton submitButton) {
        this.root = root;
        this.scrollView = scrollView;
        this.formLayout = formLayout;
        this.overlay = overlay;
        this.closeButton = closeButton;
        this.headingText = headingText;
        this.summaryText = summaryText;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.cardLink = cardLink;
        this.cardInput = cardInput;
        this.terms = terms;
        this.continueButton = continueButton;
        this.payButton = payButton;
        this.submitButton = submitButton;
    }

    @Override
    public View getRoot() {
        // Typed as View; use the root field or a cast to get FrameLayout methods.
        return this.root;
    }
}
