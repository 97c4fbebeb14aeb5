/*
 * Builds the screen's view from the rib_auth_choice layout. The layout is inflated against the
 * given group, then twelve child views are looked up by id one after another. The first lookup
 * that returns null ends the chain and leads to an exception naming that view's resource. When all
 * twelve are found, they are packed with the root FrameLayout into a RibRaldaFenBinding and
 * wrapped in a RaldaFenViewImpl.
 */
package raldafen;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;

import app.rib.screens.ViewHelpers;

import app.viewbinding.RibRaldaFenBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.OutlineButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared instance that inflates rib_auth_choice inside the given group, binds every required view,
 * and returns an RaldaFenViewImpl.
 */
public final class RaldaFenViewInflater extends Lambda implements Function1 {
    /**
     * Shared singleton; invoke keeps no state between calls.
     */
    public static final RaldaFenViewInflater INSTANCE = new RaldaFenViewInflater();

    public RaldaFenViewInflater() {
        // Declares an arity of 1 for Kotlin's Lambda base.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The cast comes before the null check: a non-ViewGroup throws ClassCastException, while
        // null passes the cast and fails in checkNotNullParameter.
        ViewGroup group = (ViewGroup) o;
        Intrinsics.checkNotNullParameter(group, "it");
        // The returned view is the layout's root, which every lookup below searches.
        View view = ViewHelpers.inflateLayoutFromGroup(group, R.layout.rib_auth_choice, group, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.buttonClose;
        // Each step sets id to its own view's id before searching, so when a lookup returns null,
        // id still names that view. Example: if buttonClose and buttonContinueWithEmail exist but
        // buttonContinueWithPhone does not, id ends as R.id.buttonContinueWithPhone and the error
        // names it.
        CloseButton buttonClose = (CloseButton) ViewBindings.findChildViewById(view, R.id.buttonClose);
        if (buttonClose != null) {
            id = R.id.buttonContinueWithEmail;
            // A view of the wrong class throws ClassCastException here rather than the
            // missing-view error.
            OutlineButton buttonContinueWithEmail = (OutlineButton) ViewBindings.findChildViewById(view, R.id.buttonContinueWithEmail);
            if (buttonContinueWithEmail != null) {
                id = R.id.buttonContinueWithPhone;
                OutlineButton buttonContinueWithPhone = (OutlineButton) ViewBindings.findChildViewById(view, R.id.buttonContinueWithPhone);
                if (buttonContinueWithPhone != null) {
                    id = R.id.footerTips;
                    TextView footerTips = (TextView) ViewBindings.findChildViewById(view, R.id.footerTips);
                    if (footerTips != null) {
                        id = R.id.hintVerification;
                        TextView hintVerification = (TextView) ViewBindings.findChildViewById(view, R.id.hintVerification);
                        if (hintVerification != null) {
                            id = R.id.iconSignIn;
                            AppCompatImageView iconSignIn = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iconSignIn);
                            if (iconSignIn != null) {
                                id = R.id.labelSignIn;
                                MaterialTextView labelSignIn = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.labelSignIn);
                                if (labelSignIn != null) {
                                    id = R.id.missingInfoIcon;
                                    ImageView missingInfoIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.missingInfoIcon);
                                    if (missingInfoIcon != null) {
                                        id = R.id.missingInfoLayout;
                                        LinearLayout missingInfoLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                R.id.missingInfoLayout);
                                        if (missingInfoLayout != null) {
                                            id = R.id.missingInfoText;
                                            TextView missingInfoText = (TextView) ViewBindings.findChildViewById(view, R.id.missingInfoText);
                                            if (missingInfoText != null) {
                                                // The inflated root itself must be a FrameLayout,
                                                // and it is passed to the binding twice.
                                                FrameLayout rootLayout = (FrameLayout) view;
                                                id = R.id.textSignIn;
                                                MaterialTextView textSignIn = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                        R.id.textSignIn);
                                                if (textSignIn != null) {
                                                    // Even the Guideline is required; if it is missing,
                                                    // the whole inflation fails.
                                                    id = R.id.topGuideline;
                                                    Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(view,
                                                            R.id.topGuideline);
                                                    if (topGuideline != null) {
                                                        // The argument order must match
                                                        // RibRaldaFenBinding's constructor. The two
                                                        // OutlineButtons share a type, so swapping them
                                                        // would compile and exchange the email and phone
                                                        // buttons.
                                                        RibRaldaFenBinding fields = new RibRaldaFenBinding(
                                                                rootLayout, buttonClose, buttonContinueWithEmail,
                                                                buttonContinueWithPhone, footerTips, hintVerification,
                                                                iconSignIn, labelSignIn, missingInfoIcon,
                                                                missingInfoLayout, missingInfoText, rootLayout,
                                                                textSignIn, topGuideline);
                                                        // A null emitter with i = 2 makes RaldaFenViewImpl
                                                        // create its own relay.
                                                        return new RaldaFenViewImpl(fields, null, 2);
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
        // Reached only when some lookup returned null, since full success returns inside the
        // innermost block.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        // Thrown as a NullPointerException whose message carries the resource name in
        // package:id/name form.
        throw new NullPointerException(message);
    }
}
