/*
 * Bundles the views of the passcode screen: the barber's avatar or its text placeholder, the name,
 * the code field, the unlock button, the progress indicator and the close button. These sit over a
 * background and an overlay card. The constructor stores its twelve arguments as they come and
 * nothing is looked up later, so the screen's code must build this binding from the already
 * inflated layout before it touches any view.
 */
package app.viewbinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;

/**
 * View binding of rib_booking_code, the passcode screen that unlocks a private barber. The root
 * FrameLayout is both the binding's root and rootView.
 */
public final class BookingCodeBinding implements ViewBinding {
    public final FrameLayout root;
    public final MaterialTextView avatarPlaceholder;
    public final FrameLayout background;
    public final AppCompatImageView barberAvatar;
    public final MaterialTextView barberName;
    public final CloseButton closeButton;
    /**
     * A plain EditText, so the entered code is read with getText() as whatever characters the
     * keyboard allowed.
     */
    public final EditText codeInput;
    public final MaterialTextView enterPasscode;
    public final CardView overlayCard;
    public final ProcessingIndicator progressIndicator;
    public final FrameLayout rootView;
    public final PrimaryButton unlockButton;

    public BookingCodeBinding(FrameLayout root, MaterialTextView avatarPlaceholder, FrameLayout background,
            AppCompatImageView barberAvatar, MaterialTextView barberName, CloseButton closeButton, EditText codeInput,
            MaterialTextView enterPasscode, CardView overlayCard, ProcessingIndicator progressIndicator,
            FrameLayout rootView, PrimaryButton unlockButton) {
        this.root = root;
        this.avatarPlaceholder = avatarPlaceholder;
        this.background = background;
        this.barberAvatar = barberAvatar;
        this.barberName = barberName;
        this.closeButton = closeButton;
        this.codeInput = codeInput;
        this.enterPasscode = enterPasscode;
        this.overlayCard = overlayCard;
        this.progressIndicator = progressIndicator;
        this.rootView = rootView;
        this.unlockButton = unlockButton;
    }

    @Override
    public View getRoot() {
        // Answers with root; rootView is a second FrameLayout argument stored apart from it, so a
        // caller can reach either.
        return this.root;
    }
}
