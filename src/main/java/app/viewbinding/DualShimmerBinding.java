/*
 * Pairs two SquireShimmerLayout views declared in one field list. getRoot returns firstShimmer, so
 * code that attaches or measures the root acts on the first shimmer, not on the second.
 */
package app.viewbinding;

import android.view.View;

import com.privovik.squireui.indicators.SquireShimmerLayout;

import androidx.viewbinding.ViewBinding;

public final class DualShimmerBinding implements ViewBinding {

    public final SquireShimmerLayout firstShimmer, secondShimmer;

    public DualShimmerBinding(final SquireShimmerLayout firstShimmer,
                              final SquireShimmerLayout secondShimmer) {
        this.firstShimmer = firstShimmer;
        this.secondShimmer = secondShimmer;
    }

    @Override
    public View getRoot() {
        return firstShimmer;
    }
}
