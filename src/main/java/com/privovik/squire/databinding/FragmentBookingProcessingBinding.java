/*
 * Gives typed access to the processing sheet's content layout, Lottie view, progress bar and
 * status text. bind looks up all four views before checking any, then reports the first absent one
 * in a fixed order.
 */
package com.privovik.squire.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privovik.SquireMOTW.R;

/**
 * The top of the booking processing sheet (fragment_booking_processing): the content that slides
 * in, the result animation, the progress bar and the status text.
 */
public final class FragmentBookingProcessingBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout contentLayout;
    public final LottieAnimationView lottieView;
    public final ProgressBar progressBar;
    public final TextView statusView;

    private FragmentBookingProcessingBinding(FrameLayout root, LinearLayout contentLayout, LottieAnimationView lottieView, ProgressBar progressBar, TextView statusView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.lottieView = lottieView;
        this.progressBar = progressBar;
        this.statusView = statusView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /** Binds an inflated fragment_booking_processing; throws naming the first view it lacks. */
    public static FragmentBookingProcessingBinding bind(View rootView) {
        LinearLayout content = rootView.findViewById(R.id.contentLayout);
        LottieAnimationView lottie = rootView.findViewById(R.id.lottieView);
        ProgressBar progress = rootView.findViewById(R.id.progressBar);
        TextView status = rootView.findViewById(R.id.statusView);
        // The ternary chain picks the first null in the order content, lottie, progress, status;
        // with lottie and status both absent, missing becomes lottieView. 0 means none missing,
        // which works because generated resource ids are never 0.
        int missing = content == null ? R.id.contentLayout : lottie == null ? R.id.lottieView
                : progress == null ? R.id.progressBar : status == null ? R.id.statusView : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        // rootView must be a FrameLayout or this cast throws ClassCastException; the four children
        // are already typed by the assignments above.
        return new FragmentBookingProcessingBinding((FrameLayout) rootView, content, lottie, progress, status);
    }
}
