/*
 * Refreshes an unavailable-day card on each bind. It sets the title and description from the item
 * bound to the holder. It schedules a one-time relayout of both texts before the next draw, and it
 * starts the border pulse when the border is enabled and its init animator is not in its started
 * state.
 */
package app.booking.ui;

import androidx.core.view.OneShotPreDrawListener;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import android.widget.FrameLayout;

import app.viewbinding.CheckableCardBinding;
import com.privovik.squireui.widgets.CardBorderLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class CardBorderBinder extends Lambda implements Function1 {

    public final AdapterDelegateViewBindingViewHolder<BookingTimesUnavailableDayItem, CheckableCardBinding> binding;

    public CardBorderBinder(AdapterDelegateViewBindingViewHolder<BookingTimesUnavailableDayItem, CheckableCardBinding> adapterViewHolder) {
        super(1);
        this.binding = adapterViewHolder;
    }

    @Override
    public Object invoke(Object it) {
        // The payload list is only checked for null; every bind redraws all fields.
        Intrinsics.checkNotNullParameter((List<?>) it, "it");
        AdapterDelegateViewBindingViewHolder<BookingTimesUnavailableDayItem, CheckableCardBinding> adapterViewHolder = this.binding;
        CheckableCardBinding checkableCardBinding = adapterViewHolder.getBinding();
        checkableCardBinding.titleText.setText(adapterViewHolder.getItem().title.resolve(adapterViewHolder.getContext()));
        checkableCardBinding.descriptionText.setText(adapterViewHolder.getItem().description.resolve(adapterViewHolder.getContext()));
        FrameLayout root = checkableCardBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // OneShotPreDrawListener runs CardLayoutRequester once, just before the next draw, and
        // then removes itself, so both texts are laid out again after their new text is set.
        OneShotPreDrawListener.add(root, new CardLayoutRequester(root, checkableCardBinding));
        CardBorderLayout cardBorderLayout = checkableCardBinding.borderLayout;
        // No pulse while the border is disabled, and none while the init animator reports it has
        // started.
        if (cardBorderLayout.isBorderEnabled() && !cardBorderLayout.getInitAnimator().isStarted()) {
            checkableCardBinding.borderLayout.startPulse();
        }
        return Unit.INSTANCE;
    }
}
