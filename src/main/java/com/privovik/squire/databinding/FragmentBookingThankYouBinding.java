/*
 * Gives typed access to the thank-you sheet: an inner layout, close button, Lottie view and list,
 * under a FrameLayout root. inflate builds the tree and hands its root to bind, which can also
 * take a root inflated elsewhere. The private constructor only stores the views in final fields,
 * so each binding stays tied to its tree.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.list.SquireRecyclerView;

/** View binding of fragment_booking_thank_you, the thank-you sheet after a booking. */
public final class FragmentBookingThankYouBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    /**
     * A child of the FrameLayout root, distinct from root itself.
     */
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final CloseButton close;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final SquireRecyclerView list;

    private FragmentBookingThankYouBinding(@NonNull FrameLayout root, @NonNull LinearLayout layout, @NonNull CloseButton close, @NonNull LottieAnimationView lottieView, @NonNull SquireRecyclerView list) {
        this.root = root;
        this.layout = layout;
        this.close = close;
        this.lottieView = lottieView;
        this.list = list;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBookingThankYouBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root's layout_ attributes unapplied until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookingThankYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves for layout parameters only; attaching is done below, so attachToParent
        // true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_booking_thank_you, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentBookingThankYouBinding bind(@NonNull View rootView) {
        // Checked in this order; with close and list both absent, the message names close.
        int[] ids = {R.id.layout, R.id.close, R.id.lottieView, R.id.list};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // views[0] goes to the LinearLayout field while rootView itself must be a FrameLayout; any
        // type mismatch throws ClassCastException.
        return new FragmentBookingThankYouBinding((FrameLayout) rootView,
                (LinearLayout) views[0],
                (CloseButton) views[1],
                (LottieAnimationView) views[2],
                (SquireRecyclerView) views[3]);
    }
}
