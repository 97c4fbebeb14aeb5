/*
 * Removes one holder's update listener and start/end listener from the shared ValueAnimator when
 * that holder's view detaches. This stops the animator from calling into views no longer on
 * screen.
 */
package app.booking.ui;

import android.animation.ValueAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetachAnimatorListeners extends Lambda implements Function0 {
    public final ValueAnimator animator;
    public final ValueAnimator.AnimatorUpdateListener listener;
    public final AnimatorStartEndListener stateListener;

    @Override
    public Object invoke() {
        // Expects the same instances that AttachAnimatorListeners added, which is how
        // BarberCellDelegate supplies them.
        animator.removeUpdateListener(listener);
        animator.removeListener(stateListener);
        return Unit.INSTANCE;
    }

    public DetachAnimatorListeners(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener, AnimatorStartEndListener stateListener) {
        super(0);
        this.animator = animator;
        this.listener = listener;
        this.stateListener = stateListener;
    }
}
