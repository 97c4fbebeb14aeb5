/*
 * Holds the email sign-in screen's fourteen views as passed in by the caller. It also exposes ten
 * more fields, each copied in the constructor from one of those same parameters rather than looked
 * up, so both names of a view always point at one object. To replace a view, change only its
 * constructor argument and every alias follows.
 */
package app.viewbinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.inputs.LabeledInput;
import com.privovik.squireui.inputs.VerificationCodeTextfield;

/**
 * View binding of rib_sign_in_email (SignInEmailInflater.java). The view code reads some views under
 * a second name (clCode, setEmailTF, vtfCode, ...); those fields hold the same views.
 */
public final class EmailSignInBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final CloseButton buttonClose;
    public final LinearLayout containerCode;
    public final LinearLayout containerInitial;
    public final LabeledInput emailInput;
    public final VerificationCodeTextfield fieldVerificationCode;
    public final AppCompatImageView iconSignIn;
    public final MaterialTextView labelSignIn;
    public final ProcessingIndicator loading;
    public final OutlineButton resendCode;
    public final FrameLayout content;
    public final MaterialTextView textSignIn;
    public final MaterialTextView textVerificationConfirm;
    public final Guideline topGuideline;
    public final FrameLayout root;
    /**
     * The fields from clCode through errorMessageResendCodeTV are aliases. Each is assigned from a
     * parameter that already fills a field above, never from a separate lookup.
     */
    public final LinearLayout clCode;
    public final LabeledInput setEmailTF;
    public final VerificationCodeTextfield vtfCode;
    /**
     * fieldVerificationCode has three aliases: vtfCode, codeInput and input. A listener or text
     * set through any of the four names lands on the same view.
     */
    public final VerificationCodeTextfield codeInput;
    public final VerificationCodeTextfield input;
    public final ProcessingIndicator spinner;
    public final OutlineButton btnResend;
    /** The content frame: a tap on it hides the keyboard. */
    public final FrameLayout btnContinue;
    /**
     * This is the same view as textVerificationConfirm, so whatever is set through one name shows
     * through the other.
     */
    public final MaterialTextView errorMessageResendCodeTV;

    public EmailSignInBinding(FrameLayout rootView, CloseButton buttonClose, LinearLayout containerCode,
            LinearLayout containerInitial, LabeledInput emailInput, VerificationCodeTextfield fieldVerificationCode,
            AppCompatImageView iconSignIn, MaterialTextView labelSignIn, ProcessingIndicator loading,
            OutlineButton resendCode, FrameLayout content, MaterialTextView textSignIn,
            MaterialTextView textVerificationConfirm, Guideline topGuideline) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.containerCode = containerCode;
        this.containerInitial = containerInitial;
        this.emailInput = emailInput;
        this.fieldVerificationCode = fieldVerificationCode;
        this.iconSignIn = iconSignIn;
        this.labelSignIn = labelSignIn;
        this.loading = loading;
        this.resendCode = resendCode;
        this.content = content;
        this.textSignIn = textSignIn;
        this.textVerificationConfirm = textVerificationConfirm;
        this.topGuideline = topGuideline;
        // From here on, each assignment repeats a parameter already stored above. Adding a new
        // alias needs one more line here, because every final field must be set before the
        // constructor returns.
        this.root = rootView;
        this.clCode = containerCode;
        this.setEmailTF = emailInput;
        this.vtfCode = fieldVerificationCode;
        this.codeInput = fieldVerificationCode;
        this.input = fieldVerificationCode;
        this.spinner = loading;
        this.btnResend = resendCode;
        this.btnContinue = content;
        this.errorMessageResendCodeTV = textVerificationConfirm;
    }

    /**
     * Narrows the return type to FrameLayout, so callers get the root without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
