package app.booking.ui;

import android.animation.ValueAnimator;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function2;

/**
 * Hands every frame of the shared time-slot animator to the holder: the holder and the animator's
 * current value (0 to 1) go to the bind action.
 */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final Function2 bindAction;
    public final AdapterDelegateViewBindingViewHolder holder;

    public AnimatorUpdateHandler(Function2 bindAction, AdapterDelegateViewBindingViewHolder holder) {
        this.bindAction = bindAction;
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        bindAction.invoke(holder, (Float) animation.getAnimatedValue());
    }
}
