/*
 * Holds the contact-details views (first and last name, email and phone inputs, and the phone's
 * label), all stored once at construction so a screen can read or prefill the customer's details
 * through one object. rootView is private and reached only through getRoot.
 */
package app.viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import com.privovik.squireui.inputs.SquireEmailInput;
import com.privovik.squireui.inputs.SquirePhoneInput;
import com.privovik.squireui.inputs.SquireTextInput;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the list row whose views the row's creator looks up. */
public final class ContactInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SquireEmailInput emailInput;

    @NonNull
    public final SquireTextInput firstNameInput;

    @NonNull
    public final SquireTextInput lastNameInput;

    @NonNull
    public final SquirePhoneInput phoneInput;

    /**
     * A separate TextView label for the phone input; the other inputs have no label field in this
     * binding.
     */
    @NonNull
    public final TextView phoneLabel;

    public ContactInfoBinding(@NonNull ConstraintLayout rootView, @NonNull SquireEmailInput emailInput, @NonNull SquireTextInput firstNameInput, @NonNull SquireTextInput lastNameInput, @NonNull SquirePhoneInput phoneInput, @NonNull TextView phoneLabel) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.phoneInput = phoneInput;
        this.phoneLabel = phoneLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
