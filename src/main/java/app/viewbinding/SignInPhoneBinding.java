/*
 * Holds the views of the phone sign-in layout in final fields, so callers reach each one without a
 * lookup. The constructor stores every argument in the field of the same name, and getRoot returns
 * the outer FrameLayout. Two LinearLayouts, containerInitial and containerCode, are kept as
 * separate fields. So are two OutlineButtons, buttonContinue and resendCode.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.inputs.VerificationCodeTextfield;

/** View binding of rib_sign_in_phone. */
public final class SignInPhoneBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is its own constructor argument, separate from signInPhoneRoot, and
     * the binding does not tie the two together.
     */
    public final FrameLayout rootView;
    public final CloseButton buttonClose;
    public final OutlineButton buttonContinue;
    public final LinearLayout containerCode;
    public final LinearLayout containerInitial;
    public final VerificationCodeTextfield fieldVerificationCode;
    public final TextView hintVerification;
    public final AppCompatImageView iconSignIn;
    public final MaterialTextView labelSignIn;
    public final OutlineButton resendCode;
    public final FrameLayout signInPhoneRoot;
    public final MaterialTextView textSignIn;
    public final MaterialTextView textVerificationConfirm;
    /**
     * A Guideline is a ConstraintLayout helper that positions other views and draws nothing
     * itself.
     */
    public final Guideline topGuideline;

    /**
     * There are no null checks: each field takes whatever is passed.
     */
    public SignInPhoneBinding(FrameLayout rootView, CloseButton buttonClose, OutlineButton buttonContinue,
                              LinearLayout containerCode, LinearLayout containerInitial,
                              VerificationCodeTextfield fieldVerificationCode, TextView hintVerification,
                              AppCompatImageView iconSignIn, MaterialTextView labelSignIn, OutlineButton resendCode,
                              FrameLayout signInPhoneRoot, MaterialTextView textSignIn,
                              MaterialTextView textVerificationConfirm, Guideline topGuideline) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonContinue = buttonContinue;
        this.containerCode = containerCode;
        this.containerInitial = containerInitial;
        this.fieldVerificationCode = fieldVerificationCode;
        this.hintVerification = hintVerification;
        this.iconSignIn = iconSignIn;
        this.labelSignIn = labelSignIn;
        this.resendCode = resendCode;
        this.signInPhoneRoot = signInPhoneRoot;
        this.textSignIn = textSignIn;
        this.textVerificationConfirm = textVerificationConfirm;
        this.topGuideline = topGuideline;
    }

    /**
     * Narrows the return type to FrameLayout, so callers get the root without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
