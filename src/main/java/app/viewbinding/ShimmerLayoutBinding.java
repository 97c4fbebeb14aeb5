/*
 * Holds a FrameLayout root and a SquireShimmerLayout. The constructor also takes two plain views
 * and three TextViews, interleaved with shimmer, and stores only root and shimmer.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.privovik.squireui.indicators.SquireShimmerLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerLayoutBinding implements ViewBinding {

    public final SquireShimmerLayout shimmer;

    public final FrameLayout root;

    public ShimmerLayoutBinding(final FrameLayout root,
                                final View view,
                                final TextView headerTextView,
                                final View view2,
                                final SquireShimmerLayout shimmer,
                                final TextView textView2,
                                final TextView textViewThree) {
        this.root = root;
        this.shimmer = shimmer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
