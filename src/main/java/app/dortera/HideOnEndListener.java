/*
 * Animation listener that may hide a view when its animation ends, deciding by the alpha value it
 * was built with. The start, repeat and cancel callbacks only check their argument.
 */
package app.dortera;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HideOnEndListener implements Animator.AnimatorListener {
    public final float alpha;
    public final View view;

    public HideOnEndListener(final float alpha, final View view) {
        this.alpha = alpha;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // The view becomes GONE only when alpha is nonzero: built with 1.0f it is hidden, while
        // with 0.0f, or -0.0f, which also compares equal, it is left alone. Android also calls
        // onAnimationEnd after a cancel, so the same rule applies.
        if (!(alpha == 0.0f)) {
            this.view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(final Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
