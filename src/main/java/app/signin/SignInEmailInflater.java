/*
 * Inflates rib_sign_in_email against a parent ViewGroup, finds each required child by id, and
 * wraps them in an EmailSignInBinding. That binding backs a new EmailSignInViewImpl, which gets a
 * freshly created PublishRelay for its events. The shared instance takes the parent as its only
 * argument, so it works as a ViewGroup-to-view factory. Lookups run in a fixed order and stop at
 * the first missing view. n2 always holds the id being looked up, so the failure message can name
 * it.
 */
package app.signin;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;

import app.rib.screens.ViewHelpers;

import app.viewbinding.EmailSignInBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.inputs.LabeledInput;
import com.privovik.squireui.inputs.VerificationCodeTextfield;
import com.google.android.material.textview.MaterialTextView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignInEmailInflater
extends Lambda implements Function1
{
    /**
     * invoke keeps no state between calls, so this one instance can serve every inflation.
     */
    public static final SignInEmailInflater instance = new SignInEmailInflater();

    public SignInEmailInflater()
    {
        // Arity 1 tells Kotlin's Lambda base that invoke takes one argument.
        super(1);
    }

    @Override
    public Object invoke(Object object)
    {
        // An argument that is not a ViewGroup fails here with ClassCastException, before the null
        // check runs.
        ViewGroup viewGroup = (ViewGroup)object;
        Intrinsics.checkNotNullParameter(viewGroup, "it");
        View view = ViewHelpers.inflateLayoutFromGroup(viewGroup, R.layout.rib_sign_in_email, viewGroup, false);
        // n2 is set just before each lookup, so it always names the lookup that failed; for
        // example, if containerCode is absent, the chain stops with n2 equal to
        // R.id.containerCode.
        int n2 = R.id.buttonClose;
        CloseButton closeButton = (CloseButton)ViewBindings.findChildViewById(view, R.id.buttonClose);
        if (closeButton != null) {
            n2 = R.id.containerCode;
            LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.containerCode);
            if (linearLayout != null) {
                n2 = R.id.containerInitial;
                LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.containerInitial);
                if (linearLayout2 != null) {
                    n2 = R.id.emailInput;
                    LabeledInput labeledInput = (LabeledInput)ViewBindings.findChildViewById(view, R.id.emailInput);
                    if (labeledInput != null) {
                        n2 = R.id.fieldVerificationCode;
                        VerificationCodeTextfield verificationCodeTextfield = (VerificationCodeTextfield)ViewBindings.findChildViewById(view, R.id.fieldVerificationCode);
                        if (verificationCodeTextfield != null) {
                            n2 = R.id.iconSignIn;
                            AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.iconSignIn);
                            if (appCompatImageView != null) {
                                n2 = R.id.labelSignIn;
                                MaterialTextView materialTextView = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.labelSignIn);
                                if (materialTextView != null) {
                                    n2 = R.id.loading;
                                    ProcessingIndicator processingIndicator = (ProcessingIndicator)ViewBindings.findChildViewById(view, R.id.loading);
                                    if (processingIndicator != null) {
                                        n2 = R.id.resend_code;
                                        OutlineButton outlineButton = (OutlineButton)ViewBindings.findChildViewById(view, R.id.resend_code);
                                        if (outlineButton != null) {
                                            // The root itself must be a FrameLayout. It is passed
                                            // to the binding twice, as the root and again in the
                                            // slot after the resend button.
                                            FrameLayout frameLayout = (FrameLayout)view;
                                            n2 = R.id.textSignIn;
                                            MaterialTextView materialTextView2 = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.textSignIn);
                                            if (materialTextView2 != null) {
                                                n2 = R.id.textVerificationConfirm;
                                                MaterialTextView materialTextView3 = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.textVerificationConfirm);
                                                if (materialTextView3 != null) {
                                                    n2 = R.id.topGuideline;
                                                    Guideline guideline = (Guideline)ViewBindings.findChildViewById(view, R.id.topGuideline);
                                                    if (guideline != null) {
                                                        // containerCode and containerInitial are both
                                                        // LinearLayouts, so swapping linearLayout and
                                                        // linearLayout2 would still compile. It would,
                                                        // however, mis-wire the two containers that the
                                                        // slide animations move. Each call creates a new
                                                        // relay, so every inflated view has its own event
                                                        // stream.
                                                        return new EmailSignInViewImpl(new EmailSignInBinding(frameLayout, closeButton, linearLayout, linearLayout2, labeledInput, verificationCodeTextfield, appCompatImageView, materialTextView, processingIndicator, outlineButton, frameLayout, materialTextView2, materialTextView3, guideline), com.jakewharton.rxrelay2.PublishRelay.create());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName expands n2 into its full
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(n2));
        throw new NullPointerException(message);
    }
}
