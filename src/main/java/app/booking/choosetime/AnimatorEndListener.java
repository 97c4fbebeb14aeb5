package app.booking.choosetime;

import android.animation.Animator;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final BookingChooseTimeFragment fragment;

    public AnimatorEndListener(BookingChooseTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        gw.j_2.e(animator, "animator");
        this.fragment.dispatch(BookingChooseTimeSelection.Action.Reset.INSTANCE);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        gw.j_2.e(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        gw.j_2.e(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        gw.j_2.e(animator, "animator");
    }
}
