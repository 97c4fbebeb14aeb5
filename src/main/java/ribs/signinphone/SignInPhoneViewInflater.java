/*
 * Builds the phone sign-in view for a parent ViewGroup. It inflates the rib_sign_in_phone layout,
 * finds each required child by id, bundles them into a SignInPhoneBinding, and returns a
 * SignInPhonePresenter over that binding. If any required child is missing, it throws an exception
 * that names the missing id instead of returning a partial binding.
 */
package ribs.signinphone;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.rib.screens.ViewHelpers;

import app.viewbinding.SignInPhoneBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.inputs.VerificationCodeTextfield;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class SignInPhoneViewInflater extends Lambda implements Function1 {
        public static final SignInPhoneViewInflater INSTANCE = new SignInPhoneViewInflater();

        public SignInPhoneViewInflater() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object object0) {
            ViewGroup it = (ViewGroup)object0;
            Intrinsics.checkNotNullParameter(it, "it");
            // Inflated against the parent for layout params but not attached to it; attaching is
            // left to the caller.
            View view = ViewHelpers.inflateLayoutFromGroup(it, R.layout.rib_sign_in_phone, it, false);
            // id always holds the view currently being looked up, so the error thrown below can
            // name the one that was not found.
            int id = R.id.buttonClose;
            lookup:
            {
                CloseButton closeButton = (CloseButton)ViewBindings.findChildViewById(view, R.id.buttonClose);
                if(closeButton == null){
                    // A miss breaks out of the labeled block and skips straight to the throw; the
                    // lookups run in a fixed order, so only the first missing view is reported.
                    break lookup;
                }
                id = R.id.buttonContinue;
                OutlineButton outlineButton = (OutlineButton)ViewBindings.findChildViewById(view, R.id.buttonContinue);
                if(outlineButton == null){
                    break lookup;
                }
                id = R.id.containerCode;
                LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.containerCode);
                if(linearLayout == null){
                    break lookup;
                }
                id = R.id.containerInitial;
                LinearLayout linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.containerInitial);
                if(linearLayout1 == null){
                    break lookup;
                }
                id = R.id.fieldVerificationCode;
                VerificationCodeTextfield verificationCodeTextfield = (VerificationCodeTextfield)ViewBindings.findChildViewById(view, R.id.fieldVerificationCode);
                if(verificationCodeTextfield == null){
                    break lookup;
                }
                id = R.id.hint_verification;
                TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.hint_verification);
                if(textView == null){
                    break lookup;
                }
                id = R.id.iconSignIn;
                AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.iconSignIn);
                if(appCompatImageView == null){
                    break lookup;
                }
                id = R.id.labelSignIn;
                MaterialTextView materialTextView = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.labelSignIn);
                if(materialTextView == null){
                    break lookup;
                }
                id = R.id.resend_code;
                OutlineButton outlineButton1 = (OutlineButton)ViewBindings.findChildViewById(view, R.id.resend_code);
                if(outlineButton1 == null){
                    break lookup;
                }
                // The inflated root must be a FrameLayout; it is passed to the binding twice, once
                // as the root and once as a named field.
                FrameLayout frameLayout = (FrameLayout)view;
                id = R.id.textSignIn;
                MaterialTextView materialTextView1 = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.textSignIn);
                if(materialTextView1 == null){
                    break lookup;
                }
                id = R.id.textVerificationConfirm;
                MaterialTextView materialTextView2 = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.textVerificationConfirm);
                if(materialTextView2 == null){
                    break lookup;
                }
                id = R.id.topGuideline;
                Guideline guideline = (Guideline)ViewBindings.findChildViewById(view, R.id.topGuideline);
                if(guideline == null){
                    break lookup;
                }
                // A view of the wrong class fails its cast with ClassCastException before this
                // point, so reaching here means all thirteen lookups succeeded.
                SignInPhoneBinding signInPhoneBinding = new SignInPhoneBinding(frameLayout, closeButton, outlineButton, linearLayout, linearLayout1, verificationCodeTextfield, textView, appCompatImageView, materialTextView, outlineButton1, frameLayout, materialTextView1, materialTextView2, guideline);
                return new SignInPhonePresenter(signInPhoneBinding, null, 2);
            }

            // getResourceName yields the full package:type/name form. For example, a missing
            // containerCode is reported under the containerCode id, because id was set just before
            // that lookup.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
    }
