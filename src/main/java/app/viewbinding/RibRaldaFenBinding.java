/*
 * Binds fourteen views of a screen: a close button, two outline buttons, text views, an icon and a
 * missing-information block. Besides each view's own field, the class exposes nine generic
 * aliases: root, closeButton, firstButton, secondButton, titleText, subtitleText, captionText,
 * footerLabel and linearContainer. The constructor sets each alias from one of its parameters, so
 * an alias and its source field always hold the same object.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.OutlineButton;

/** View binding of the layout that RaldaFenViewInflater.java inflates. */
public final class RibRaldaFenBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final CloseButton buttonClose;
    public final OutlineButton buttonContinueWithEmail;
    public final OutlineButton buttonContinueWithPhone;
    public final TextView footerTips;
    public final TextView hintVerification;
    public final AppCompatImageView iconSignIn;
    public final MaterialTextView labelSignIn;
    public final ImageView missingInfoIcon;
    public final LinearLayout missingInfoLayout;
    public final TextView missingInfoText;
    public final FrameLayout root11;
    public final MaterialTextView textSignIn;
    public final Guideline topGuideline;
    public final FrameLayout root;
    public final CloseButton closeButton;
    public final OutlineButton firstButton;
    public final OutlineButton secondButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final TextView footerLabel;
    public final LinearLayout linearContainer;

    /**
     * Parameters are positional, with runs of the same type: two OutlineButtons, three TextViews
     * and two MaterialTextViews. Swapping two of the same type compiles but binds the wrong view.
     */
    public RibRaldaFenBinding(FrameLayout rootView, CloseButton buttonClose, OutlineButton buttonContinueWithEmail, OutlineButton buttonContinueWithPhone, TextView footerTips, TextView hintVerification, AppCompatImageView iconSignIn, MaterialTextView labelSignIn, ImageView missingInfoIcon, LinearLayout missingInfoLayout, TextView missingInfoText, FrameLayout root11, MaterialTextView textSignIn, Guideline topGuideline) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonContinueWithEmail = buttonContinueWithEmail;
        this.buttonContinueWithPhone = buttonContinueWithPhone;
        this.footerTips = footerTips;
        this.hintVerification = hintVerification;
        this.iconSignIn = iconSignIn;
        this.labelSignIn = labelSignIn;
        this.missingInfoIcon = missingInfoIcon;
        this.missingInfoLayout = missingInfoLayout;
        this.missingInfoText = missingInfoText;
        this.root11 = root11;
        this.textSignIn = textSignIn;
        this.topGuideline = topGuideline;
        this.root = rootView;
        this.closeButton = buttonClose;
        // firstButton is the email button and secondButton the phone button; swapping these two
        // lines swaps which action each generic name reaches.
        this.firstButton = buttonContinueWithEmail;
        this.secondButton = buttonContinueWithPhone;
        // As RaldaFenViewImpl renders them: the support footer, the hint it names hintVerification, the missing
        // information's text and the sign-in message.
        this.titleText = footerTips;
        this.subtitleText = hintVerification;
        // captionText and linearContainer both point into the missing-information block: its text
        // and its LinearLayout.
        this.captionText = missingInfoText;
        this.footerLabel = textSignIn;
        this.linearContainer = missingInfoLayout;
    }

    /**
     * Returns rootView, which root also holds.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
