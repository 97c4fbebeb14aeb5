/*
 * Holds the views of a sign-in layout: the close button, the Google sign-in button and its
 * divider, the sign-in and sign-up buttons, a processing indicator and the texts. All are passed
 * in by the caller. Because it extends AuthHomeBinding, it can be handed to code that expects that
 * type.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;

/** View binding of the layout that IxteNexViewFactory.java inflates. */
public final class IxteNexBinding extends AuthHomeBinding {
    public final ScrollView rootView;
    public final CloseButton close;
    public final SignInButton googleSignInButton;
    public final LinearLayout googleSignInDivider;
    public final AppCompatImageView iconSignUp;
    public final MaterialTextView labelSignIn;
    public final ProcessingIndicator processingIndicator;
    /**
     * root7 is a second ScrollView taken from its own parameter. Unlike root, it is not copied
     * from rootView, so it is not an alias.
     */
    public final ScrollView root7;
    public final PrimaryButton signInButton;
    public final PrimaryButton signUpButton;
    public final MaterialTextView textSignIn;
    public final ScrollView root;

    public IxteNexBinding(ScrollView rootView, CloseButton close, SignInButton googleSignInButton, LinearLayout googleSignInDivider, AppCompatImageView iconSignUp, MaterialTextView labelSignIn, ProcessingIndicator processingIndicator, ScrollView root7, PrimaryButton signInButton, PrimaryButton signUpButton, MaterialTextView textSignIn) {
        this.rootView = rootView;
        this.close = close;
        this.googleSignInButton = googleSignInButton;
        this.googleSignInDivider = googleSignInDivider;
        this.iconSignUp = iconSignUp;
        this.labelSignIn = labelSignIn;
        this.processingIndicator = processingIndicator;
        this.root7 = root7;
        this.signInButton = signInButton;
        this.signUpButton = signUpButton;
        this.textSignIn = textSignIn;
        // root is copied from rootView instead of taking its own argument, so the two fields can
        // never differ.
        this.root = rootView;
    }

    /**
     * Narrows the return type to ScrollView and returns rootView, the same object as root.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
