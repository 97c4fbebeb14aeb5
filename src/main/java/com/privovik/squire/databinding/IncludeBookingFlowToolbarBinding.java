/*
 * Gives typed access to the booking flow toolbar's views. inflate builds the layout and hands its
 * root to bind. bind finds five views by ID under that root and fails fast if any is absent, then
 * stores them with the root, which must be a FrameLayout. The header binding also calls bind
 * directly on an included toolbar.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireMOTW.R;

/** View binding of include_booking_flow_toolbar, the v3 booking flow's toolbar: back or close, title, more menu and a progress bar. */
public final class IncludeBookingFlowToolbarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final MotionLayout toolbar;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView secondaryButton;
    @NonNull
    public final ProgressBar progressBar;

    private IncludeBookingFlowToolbarBinding(@NonNull FrameLayout root, @NonNull MotionLayout toolbar, @NonNull ImageView backButton, @NonNull TextView title, @NonNull ImageView secondaryButton, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.title = title;
        this.secondaryButton = secondaryButton;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static IncludeBookingFlowToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from one and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeBookingFlowToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets its layout parameters. Attaching is done by
        // hand below, so bind runs on the same root either way; attachToParent set to true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.include_booking_flow_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static IncludeBookingFlowToolbarBinding bind(@NonNull View rootView) {
        // The order of ids must match the casts at the return, since views[i] is cast to the type
        // of the i-th constructor argument; reordering one without the other gives a
        // ClassCastException. ViewBindings.findChildViewById searches the root's children and
        // their descendants.
        int[] ids = {R.id.toolbar, R.id.backButton, R.id.title, R.id.secondaryButton, R.id.progressBar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new IncludeBookingFlowToolbarBinding((FrameLayout) rootView,
                (MotionLayout) views[0],
                (ImageView) views[1],
                (TextView) views[2],
                (ImageView) views[3],
                (ProgressBar) views[4]);
    }
}
