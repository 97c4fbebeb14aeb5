package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The smart reminder (component_smart_reminder): the Lottie lines animation, the three text lines
 * that slide in over it and the plain state message shown while the reminder is idle. Callers
 * read the animation as lottieView or animationView and the message as messageText,
 * stateMessageText or footerView: each pair names the same view.
 */
public final class SmartReminderBinding implements ViewBinding {
    public final View rootView;
    public final LottieAnimationView lottieView;
    public final LottieAnimationView animationView;
    public final ConstraintLayout reminderViewGroup;
    public final TextView line1;
    public final TextView line2;
    public final TextView line3;
    public final TextView messageText;
    public final TextView stateMessageText;
    public final TextView footerView;

    public SmartReminderBinding(View rootView, LottieAnimationView lottieView,
            ConstraintLayout reminderViewGroup, TextView line1, TextView line2, TextView line3,
            TextView messageText) {
        this.rootView = rootView;
        this.lottieView = lottieView;
        this.animationView = lottieView;
        this.reminderViewGroup = reminderViewGroup;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.messageText = messageText;
        this.stateMessageText = messageText;
        this.footerView = messageText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
