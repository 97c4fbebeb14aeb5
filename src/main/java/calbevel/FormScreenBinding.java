package calbevel;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.inputs.LabeledInput;
import com.privovik.squireui.inputs.PhoneInput;

/**
 * The binding of the second sign-up step's layout (rib_sign_up_second) under the field names the step's view
 * files read: spacer is the first-name input, secondaryInput the last name, secondaryView the phone input,
 * innerView the scroll view (the root itself). The shared app.viewbinding.FormScreenBinding holds this layout too
 * (its variant 1) but puts the phone and the first name under other fields.
 */
public final class FormScreenBinding implements ViewBinding {
    public final ScrollView rootView;
    public final AppCompatImageView leadingView;
    public final PrimaryButton submitButton;
    public final MaterialTextView titleView;
    public final LabeledInput spacer;
    public final MaterialTextView label;
    public final LabeledInput secondaryInput;
    public final ScrollView innerView;
    public final PhoneInput secondaryView;
    public final View phoneTouchView;
    public final ConstraintLayout formLayout;
    public final MaterialTextView captionText;

    public FormScreenBinding(ScrollView rootView, AppCompatImageView back, PrimaryButton continueButton,
            MaterialTextView description, LabeledInput firstNameInput, MaterialTextView label,
            LabeledInput lastNameInput, ScrollView scrollView, PhoneInput phone, View phoneTouchView,
            ConstraintLayout layout, MaterialTextView title) {
        this.rootView = rootView;
        this.leadingView = back;
        this.submitButton = continueButton;
        this.titleView = description;
        this.spacer = firstNameInput;
        this.label = label;
        this.secondaryInput = lastNameInput;
        this.innerView = scrollView;
        this.secondaryView = phone;
        this.phoneTouchView = phoneTouchView;
        this.formLayout = layout;
        this.captionText = title;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
