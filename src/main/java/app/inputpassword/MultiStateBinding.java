package app.inputpassword;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.inputs.LabeledInput;

/**
 * The binding of R.layout.rib_input_password under the name the password input's files give it: the title, the
 * password field and the three requirement lines (8 characters, a digit, a letter) with their icons. The shared
 * app.viewbinding.MultiStateBinding holds this layout too (its variant 2) but under its fields' merged names.
 */
public final class MultiStateBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialTextView newPasswordTitle;
    public final MaterialTextView password8chars;
    public final AppCompatImageView password8charsIcon;
    public final MaterialTextView passwordDigit;
    public final AppCompatImageView passwordDigitIcon;
    public final LabeledInput passwordInput;
    public final MaterialTextView passwordLetter;
    public final AppCompatImageView passwordLetterIcon;
    /** The container the password input's node puts its children in: the root itself. */
    public final LinearLayout linearContainer;

    public MultiStateBinding(LinearLayout rootView, MaterialTextView newPasswordTitle, MaterialTextView password8chars,
            AppCompatImageView password8charsIcon, MaterialTextView passwordDigit, AppCompatImageView passwordDigitIcon,
            LabeledInput passwordInput, MaterialTextView passwordLetter, AppCompatImageView passwordLetterIcon,
            LinearLayout linearContainer) {
        this.rootView = rootView;
        this.newPasswordTitle = newPasswordTitle;
        this.password8chars = password8chars;
        this.password8charsIcon = password8charsIcon;
        this.passwordDigit = passwordDigit;
        this.passwordDigitIcon = passwordDigitIcon;
        this.passwordInput = passwordInput;
        this.passwordLetter = passwordLetter;
        this.passwordLetterIcon = passwordLetterIcon;
        this.linearContainer = linearContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
