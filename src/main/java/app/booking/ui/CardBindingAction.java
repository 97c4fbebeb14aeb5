/*
 * Per-bind step for an unavailable-slot card. It fills both texts from the holder's current item,
 * schedules a layout request for them before the next draw, and starts the border's selection
 * animation when needed. It reads only the holder it was built with, so one instance serves every
 * rebind of that holder.
 */
package app.booking.ui;

import androidx.core.view.OneShotPreDrawListener;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import android.widget.FrameLayout;

import com.privovik.squireui.widgets.CardBorderLayout;

import java.util.List;

import app.viewbinding.CheckableCardBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Bind step for an unavailable-slot card. It sets the title and description from holder.b(), then
 * hands a LayoutRequester to OneShotPreDrawListener.a.
 */
public final class CardBindingAction extends Lambda implements Function1 {
    /**
     * Holder whose binding and current item are read again on each call.
     */
    public final AdapterDelegateViewBindingViewHolder<BookingTimesUnavailableSlotItem, CheckableCardBinding> holder;

    public CardBindingAction(AdapterDelegateViewBindingViewHolder<BookingTimesUnavailableSlotItem, CheckableCardBinding> holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((List) obj, "it");
        AdapterDelegateViewBindingViewHolder<BookingTimesUnavailableSlotItem, CheckableCardBinding> holder = this.holder;
        CheckableCardBinding binding = holder.getBinding();
        // Texts are resolved against the holder's context on every bind, so a recycled card shows
        // its new item's texts.
        binding.titleText.setText(holder.getItem().title.resolve(holder.getContext()));
        binding.descriptionText.setText(holder.getItem().description.resolve(holder.getContext()));
        FrameLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // The listener runs once and then removes itself, so repeated binds do not pile up
        // pre-draw work.
        OneShotPreDrawListener.add(root, new LayoutRequester(root, binding));
        CardBorderLayout borderLayout = binding.borderLayout;
        // Restart the selection animation when the card is selected but the animator is idle
        if (borderLayout.isBorderEnabled() && !borderLayout.getInitAnimator().isStarted()) {
            binding.borderLayout.startSelectionAnimation();
        }
        return Unit.INSTANCE;
    }
}
