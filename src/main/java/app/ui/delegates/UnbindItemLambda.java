/*
 * Runs when an alert row's holder is recycled and detaches the row's progress listener from the
 * item's animator.
 */
package app.ui.delegates;

import kotlin.jvm.functions.Function0;

import android.animation.ValueAnimator;

import kotlin.Unit;

public final class UnbindItemLambda extends stdlib.runtime.Lambda implements stdlib.functions.Function0 {
    public final adapters.AdapterViewHolder<AlertNotificationItem, itembindings.AlertNotificationBinding> delegate;
    public final ValueAnimator.AnimatorUpdateListener updateListener;

    public UnbindItemLambda(adapters.AdapterViewHolder<AlertNotificationItem, itembindings.AlertNotificationBinding> adapterViewHolder, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        super(0);
        this.delegate = adapterViewHolder;
        this.updateListener = animatorUpdateListener;
    }

    @Override // Function0
    public final Object invoke() {
        // Removes only this holder's listener, the same instance the bind action added, so
        // listeners added elsewhere stay in place. With a null animator no listener was added at
        // bind time, and nothing is done.
        ValueAnimator valueAnimator = this.delegate.item().animator;
        if (valueAnimator != null) {
            valueAnimator.removeUpdateListener(this.updateListener);
        }
        return Unit.INSTANCE;
    }
}
