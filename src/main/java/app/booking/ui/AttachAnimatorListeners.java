/*
 * Adds one holder's update listener and start/end listener to a shared ValueAnimator when that
 * holder's view attaches. DetachAnimatorListeners undoes this with the same two instances.
 */
package app.booking.ui;

import android.animation.ValueAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AttachAnimatorListeners extends Lambda implements Function0 {
    public final ValueAnimator animator;
    public final ValueAnimator.AnimatorUpdateListener listener;
    public final AnimatorStartEndListener stateListener;

    @Override
    public Object invoke() {
        // Both listeners must be the exact objects later given to DetachAnimatorListeners, because
        // removal looks for the instances that were registered.
        animator.addUpdateListener(listener);
        animator.addListener(stateListener);
        return Unit.INSTANCE;
    }

    public AttachAnimatorListeners(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener, AnimatorStartEndListener stateListener) {
        super(0);
        this.animator = animator;
        this.listener = listener;
        this.stateListener = stateListener;
    }
}
