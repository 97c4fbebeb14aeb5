/*
 * Holds an overlay's views as final public fields: close and save buttons, a loading indicator,
 * the overlay card, a screen title and twelve text views. The twelve form three groups, cancel,
 * confirm and reschedule, each with a title plus email, phone and push entries. The constructor
 * takes twenty views and stores each once. root is not a parameter but a second name for rootView,
 * which getRoot returns.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;

/** View binding of the layout that DrateVikInflater.java inflates. */
public final class RibDrateVikBinding implements ViewBinding {
    /**
     * Outermost layout; getRoot returns it, and root below always holds the same object.
     */
    public final FrameLayout rootView;
    public final FrameLayout background;
    public final MaterialTextView cancelEmail;
    public final MaterialTextView cancelPhone;
    public final MaterialTextView cancelPush;
    public final MaterialTextView cancelTitle;
    public final CloseButton close;
    public final MaterialTextView confirmEmail;
    public final MaterialTextView confirmPhone;
    public final MaterialTextView confirmPush;
    public final MaterialTextView confirmTitle;
    public final ProcessingIndicator loading;
    public final CardView overlayCard;
    public final MaterialTextView rescheduleEmail;
    public final MaterialTextView reschedulePhone;
    public final MaterialTextView reschedulePush;
    public final MaterialTextView rescheduleTitle;
    public final ConstraintLayout ribEditNotifications;
    public final PrimaryButton save;
    public final MaterialTextView title;
    public final FrameLayout root;

    /**
     * Within each group the parameters run email, phone, push, title, all MaterialTextView.
     * Swapping any two, within a group or across groups, compiles but puts text in the wrong
     * place, so the order must match the caller's lookups.
     */
    public RibDrateVikBinding(FrameLayout rootView, FrameLayout background, MaterialTextView cancelEmail, MaterialTextView cancelPhone, MaterialTextView cancelPush, MaterialTextView cancelTitle, CloseButton close, MaterialTextView confirmEmail, MaterialTextView confirmPhone, MaterialTextView confirmPush, MaterialTextView confirmTitle, ProcessingIndicator loading, CardView overlayCard, MaterialTextView rescheduleEmail, MaterialTextView reschedulePhone, MaterialTextView reschedulePush, MaterialTextView rescheduleTitle, ConstraintLayout ribEditNotifications, PrimaryButton save, MaterialTextView title) {
        this.rootView = rootView;
        this.background = background;
        this.cancelEmail = cancelEmail;
        this.cancelPhone = cancelPhone;
        this.cancelPush = cancelPush;
        this.cancelTitle = cancelTitle;
        this.close = close;
        this.confirmEmail = confirmEmail;
        this.confirmPhone = confirmPhone;
        this.confirmPush = confirmPush;
        this.confirmTitle = confirmTitle;
        this.loading = loading;
        this.overlayCard = overlayCard;
        this.rescheduleEmail = rescheduleEmail;
        this.reschedulePhone = reschedulePhone;
        this.reschedulePush = reschedulePush;
        this.rescheduleTitle = rescheduleTitle;
        this.ribEditNotifications = ribEditNotifications;
        this.save = save;
        this.title = title;
        // Set from rootView rather than from a parameter, so root and getRoot can never disagree.
        this.root = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
