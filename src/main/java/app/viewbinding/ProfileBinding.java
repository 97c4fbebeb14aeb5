package app.viewbinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

/**
 * The profile screen's binding (layout rib_profile) under the name that ClickListener2's save
 * handler casts to: the first and last name inputs it reads. RibProfileBinding, which
 * ProfileViewInflater binds, is this binding.
 */
public abstract class ProfileBinding implements ViewBinding {
    public final AppCompatEditText firstNameInput;
    public final AppCompatEditText lastNameInput;

    protected ProfileBinding(AppCompatEditText firstNameInput, AppCompatEditText lastNameInput) {
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
    }
}
