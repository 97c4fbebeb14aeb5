/*
 * Runs on a time-slot card's view holder to start or refresh its border effect according to the
 * slot's border style. None does nothing, and Solid only refreshes the border state. TwoTone
 * enables the border and starts its init animator with a 250 ms delay, unless the animator has
 * already started. Any other style matches no branch, and the function just returns Unit.
 */
package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.viewbinding.CardItemBinding;

public final class CardAnimationBinder extends Lambda implements Function1 {
    public static final CardAnimationBinder INSTANCE = new CardAnimationBinder();

    public CardAnimationBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        AdapterDelegateViewBindingViewHolder<TimeSlotItem, CardItemBinding> adapterViewHolder = (AdapterDelegateViewBindingViewHolder<TimeSlotItem, CardItemBinding>) obj;
        Intrinsics.checkNotNullParameter(adapterViewHolder, "$this$interpolatableItemDelegate");
        TimeSlotCell.CardBorder.Style style = adapterViewHolder.getItem().timeSlot.border;
        if (style instanceof TimeSlotCell.CardBorder.Style.None) {
        } else if (style instanceof TimeSlotCell.CardBorder.Style.Solid) {
            adapterViewHolder.getBinding().border.updateBorderState();
        } else if (style instanceof TimeSlotCell.CardBorder.Style.TwoTone) {
            adapterViewHolder.getBinding().border.setBorderEnabled(true);
            // The animator comes from the border view, so the same instance is seen again when the
            // holder is bound again.
            Animator borderAnimator = adapterViewHolder.getBinding().border.getInitAnimator();
            // The delay is in milliseconds. It is set before the started check, so an animator
            // that is already running keeps the timing it began with.
            borderAnimator.setStartDelay(250);
            // isStarted stays true from start() through the delay and the run, so binding the same
            // card again does not restart the animation.
            if (!borderAnimator.isStarted()) {
                borderAnimator.start();
            }
        }
        return Unit.INSTANCE;
    }
}
