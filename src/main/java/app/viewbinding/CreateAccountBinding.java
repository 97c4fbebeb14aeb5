/*
 * Keeps the views of the create-account screen: the email input, the password container, the
 * continue button, the sign-in text and label, the processing indicator and the close button. The
 * constructor takes nine arguments for ten fields because root is not passed in; it is set to
 * rootView.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.inputs.LabeledInput;

/** View binding of the layout that CreateAccountViewInflater.java inflates. */
public final class CreateAccountBinding implements ViewBinding {
    public final ScrollView rootView;
    public final CloseButton close;
    public final PrimaryButton continueButton;
    public final LabeledInput emailInput;
    public final MaterialTextView labelSignIn;
    /**
     * A container, not an input; this binding holds no password field of its own.
     */
    public final FrameLayout passwordContainer;
    public final ProcessingIndicator processingIndicator;
    public final ScrollView root7;
    public final MaterialTextView textSignIn;
    public final ScrollView root;

    public CreateAccountBinding(ScrollView rootView, CloseButton close, PrimaryButton continueButton, LabeledInput emailInput, MaterialTextView labelSignIn, FrameLayout passwordContainer, ProcessingIndicator processingIndicator, ScrollView root7, MaterialTextView textSignIn) {
        this.rootView = rootView;
        this.close = close;
        this.continueButton = continueButton;
        this.emailInput = emailInput;
        this.labelSignIn = labelSignIn;
        this.passwordContainer = passwordContainer;
        this.processingIndicator = processingIndicator;
        // root7 is a separate ScrollView argument, stored as given and not linked to rootView.
        this.root7 = root7;
        this.textSignIn = textSignIn;
        // root and rootView hold one object, so getRoot and the root field give the same
        // ScrollView.
        this.root = rootView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
