/*
 * Keeps a loading screen's root frame and its shimmer layout, and returns the frame as the root
 * view.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import com.privovik.squireui.indicators.SquireShimmerLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ShimmerBinding implements ViewBinding {
    public final FrameLayout rootFrame;

    public final SquireShimmerLayout shimmerLayout;

    public ShimmerBinding(
            FrameLayout root,
            View viewHeader,
            MaterialTextView viewTitle,
            MaterialTextView viewSubtitle,
            MaterialTextView viewStatus,

            SquireShimmerLayout shimmer,
            MaterialTextView bodyTitle,
            MaterialTextView bodySubtitle) {
        this.rootFrame = root;
        this.shimmerLayout = shimmer;
    }

    /**
     * Returns the outer frame rather than the shimmer layout, so callers attach the frame.
     */
    @Override
    public View getRoot() {
        return rootFrame;
    }

}
