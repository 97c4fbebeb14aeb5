/*
 * Binding for a FrameLayout that contains a SquireShimmerLayout alongside a guideline, header and
 * title texts, and a background tile view. Only root and shimmer are stored from the constructor's
 * arguments; the other views are reached through root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.privovik.squireui.indicators.SquireShimmerLayout;

import androidx.viewbinding.ViewBinding;

public final class GuidedShimmerBinding implements ViewBinding {

    public final SquireShimmerLayout shimmer;

    public final FrameLayout root;

    public GuidedShimmerBinding(final FrameLayout root,
                                final Guideline guideline,
                                final TextView headerTextView,
                                final SquireShimmerLayout shimmer,
                                final TextView titleTextView,
                                final View backgroundTileLayout) {
        this.root = root;
        this.shimmer = shimmer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
