/*
 * Android animator listener that dispatches Reset to the fragment it was built with once an
 * animation ends; the start, repeat and cancel callbacks only check that their argument is not
 * null.
 */
package app.booking.choosetime;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final BookingChooseTimeFragment fragment;

    public AnimatorEndListener(BookingChooseTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Android calls onAnimationEnd after cancel() as well, so a cancelled animation still
        // resets the selection.
        this.fragment.dispatch(BookingChooseTimeSelection.Action.Reset.INSTANCE);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // No Reset here, because the end callback that follows a cancel already dispatches it.
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
