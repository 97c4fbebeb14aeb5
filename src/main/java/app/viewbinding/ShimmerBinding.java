package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import com.privovik.squireui.indicators.SquireShimmerLayout;
import com.google.android.material.textview.MaterialTextView;

import v4.a_2;

public final class ShimmerBinding implements a_2 {
    public final FrameLayout rootFrame;

    public final SquireShimmerLayout shimmerLayout;

    /**
     * Only root and shimmer are kept. The other views are accepted and dropped.
     */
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

    @Override
    public View getRoot() {
        return rootFrame;
    }

}
