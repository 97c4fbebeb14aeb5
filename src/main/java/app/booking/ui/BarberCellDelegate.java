package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds per-holder listeners around one animator that every holder set up by this delegate
 * shares.
 */
public final class BarberCellDelegate extends Lambda implements Function1 {
    public final Function1 baseDelegate;
    public final Function2 bindAction;
    public final Function1 clickAction;
    public final Function1 tickAction;
    public final Function2 sizeAction;
    public final ValueAnimator animator;

    @Override
    public Object invoke(Object o) {
        AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder)o;
        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
        // New listener objects are made for each holder, so removing one holder's listeners leaves
        // the others attached.
        AnimatorUpdateHandler updateListener = new AnimatorUpdateHandler(bindAction, holder);
        AnimatorStartEndListener startEndListener = new AnimatorStartEndListener(clickAction, holder, tickAction);
        baseDelegate.invoke(holder);
        holder.a(new TimeSlotPayloadUpdater(sizeAction, holder, clickAction, bindAction, tickAction));
        // Attach and detach get the same listener instances. Removal works only with those exact
        // objects.
        holder.c(new AttachAnimatorListeners(animator, updateListener, startEndListener));
        holder.d(new DetachAnimatorListeners(animator, updateListener, startEndListener));
        return Unit.INSTANCE;
    }

    public BarberCellDelegate(Function1 baseDelegate, Function2 bindAction, Function1 clickAction, Function1 tickAction, Function2 sizeAction, ValueAnimator animator) {
        super(1);
        this.baseDelegate = baseDelegate;
        this.bindAction = bindAction;
        this.clickAction = clickAction;
        this.tickAction = tickAction;
        this.sizeAction = sizeAction;
        this.animator = animator;
    }
}
