/*
 * Gives typed access to the calendar unlock sheet's nine required children: close icon, barber
 * avatar, title, lock-state image, a frame for the lock icon, a Lottie animation, code input, info
 * text and unlock button. inflate builds the tree and delegates to bind, which resolves every
 * child once, in a fixed order. The private constructor only stores these views in final fields,
 * so each binding stays tied to the tree it was built from.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireMOTW.R;
import com.privovik.squireui.images.SquireAvatarView;

/** View binding of fragment_booking_lorvi_dor_unlock, the sheet that unlocks a barber's calendar with a code. */
public final class FragmentBookingLorviDorUnlockBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final SquireAvatarView barberAvatar;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView lockState;
    /**
     * Typed only as a FrameLayout; the layout's children inside it are not exposed by this
     * binding.
     */
    @NonNull
    public final FrameLayout cLockIconProgress;
    @NonNull
    public final LottieAnimationView lockedToUnlocked;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final TextView codeInputInfo;
    @NonNull
    public final MaterialButton unlockButton;

    private FragmentBookingLorviDorUnlockBinding(@NonNull LinearLayout root, @NonNull ImageView closeView, @NonNull SquireAvatarView barberAvatar, @NonNull TextView title, @NonNull ImageView lockState, @NonNull FrameLayout cLockIconProgress, @NonNull LottieAnimationView lockedToUnlocked, @NonNull EditText codeInput, @NonNull TextView codeInputInfo, @NonNull MaterialButton unlockButton) {
        this.root = root;
        this.closeView = closeView;
        this.barberAvatar = barberAvatar;
        this.title = title;
        this.lockState = lockState;
        this.cLockIconProgress = cLockIconProgress;
        this.lockedToUnlocked = lockedToUnlocked;
        this.codeInput = codeInput;
        this.codeInputInfo = codeInputInfo;
        this.unlockButton = unlockButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBookingLorviDorUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookingLorviDorUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only; adding happens below, and attachToParent
        // true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_booking_lorvi_dor_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentBookingLorviDorUnlockBinding bind(@NonNull View rootView) {
        // Position in this array is the contract with the casts below: views[4] is
        // cLockIconProgress and must be a FrameLayout, views[8] is unlockButton and must be a
        // MaterialButton. Lookups stop at the first absent id, so with both title and codeInput
        // absent the message names title.
        int[] ids = {R.id.closeView, R.id.barberAvatar, R.id.title, R.id.lockState, R.id.cLockIconProgress, R.id.lockedToUnlocked, R.id.codeInput, R.id.codeInputInfo, R.id.unlockButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Casts follow the slot order above; several slots share a type (0 and 3 are ImageViews, 2
        // and 7 TextViews), so reordering the ids alone would still compile but bind the wrong
        // views.
        return new FragmentBookingLorviDorUnlockBinding((LinearLayout) rootView,
                (ImageView) views[0],
                (SquireAvatarView) views[1],
                (TextView) views[2],
                (ImageView) views[3],
                (FrameLayout) views[4],
                (LottieAnimationView) views[5],
                (EditText) views[6],
                (TextView) views[7],
                (MaterialButton) views[8]);
    }
}
