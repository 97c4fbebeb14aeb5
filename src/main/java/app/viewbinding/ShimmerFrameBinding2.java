/*
 * Holds a FrameLayout root and the SquireShimmerLayout inside it; the constructor also takes four
 * MaterialTextViews, an AppCompatImageView and a plain view.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.privovik.squireui.indicators.SquireShimmerLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ShimmerFrameBinding2 implements ViewBinding {

    public final FrameLayout root;

    public final SquireShimmerLayout shimmer;

    /**
     * Only root and shimmer are stored. The four MaterialTextView arguments share a type, so only
     * their position fixes their order, and none of them is reachable through a field.
     */
    public ShimmerFrameBinding2(final FrameLayout root,
                               final SquireShimmerLayout shimmer,
                               final MaterialTextView materialTextView,
                               final MaterialTextView materialTextViewTwo,
                               final MaterialTextView materialTextViewThree,
                               final MaterialTextView materialTextViewFour,
                               final AppCompatImageView appCompatImageView,
                               final View view) {
        this.root = root;
        this.shimmer = shimmer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
