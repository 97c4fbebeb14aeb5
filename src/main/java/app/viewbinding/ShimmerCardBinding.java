/*
 * Holds a MaterialCardView root and the SquireShimmerLayout inside it. The constructor also takes
 * four TextViews (header, title, subtitle and label) but stores only root and shimmer; the texts
 * are reached through root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import com.privovik.squireui.indicators.SquireShimmerLayout;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class ShimmerCardBinding implements ViewBinding {

    public final SquireShimmerLayout shimmer;

    public final MaterialCardView root;

    public ShimmerCardBinding(final MaterialCardView root,
                              final TextView headerTextView,
                              final TextView titleTextView,
                              final TextView subtitleTextView,
                              final SquireShimmerLayout shimmer,
                              final TextView label) {
        this.root = root;
        this.shimmer = shimmer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
