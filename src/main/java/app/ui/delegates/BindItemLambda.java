/*
 * Writes an alert item's data onto its row each time the holder is bound: background tint, icon,
 * message text, content color, and the hookup to the item's progress animator.
 */
package app.ui.delegates;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import java.util.List;

import kotlin.Unit;

public final class BindItemLambda extends stdlib.runtime.Lambda implements stdlib.functions.Function1 {
    public final adapters.AdapterViewHolder<AlertNotificationItem, itembindings.AlertNotificationBinding> delegate;
    public final ValueAnimator.AnimatorUpdateListener updateListener;

    public BindItemLambda(adapters.AdapterViewHolder<AlertNotificationItem, itembindings.AlertNotificationBinding> adapterViewHolder, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        super(1);
        this.delegate = adapterViewHolder;
        this.updateListener = animatorUpdateListener;
    }

    @Override
    public final Object invoke(Object obj) {
        // The payload list must be non-null but is otherwise ignored, so every bind redoes the
        // full row.
        Intrinsics.checkNotNullParameter((List) obj, "it");
        adapters.AdapterViewHolder<AlertNotificationItem, itembindings.AlertNotificationBinding> adapterViewHolder = this.delegate;
        bindings.InflatedBinding inflatedBinding = adapterViewHolder.binding;
        ValueAnimator.AnimatorUpdateListener animatorUpdateListener = this.updateListener;
        itembindings.AlertNotificationBinding alertNotificationBinding = (itembindings.AlertNotificationBinding) inflatedBinding;
        alertNotificationBinding.root.setBackgroundTintList(ColorStateList.valueOf(adapterViewHolder.item().backgroundColor.resolve(adapterViewHolder.context)));
        alertNotificationBinding.icon.setImageDrawable(adapterViewHolder.item().icon.resolve(adapterViewHolder.context));
        alertNotificationBinding.message.setText(adapterViewHolder.item().message.resolve(adapterViewHolder.context));
        // contentColor is resolved once into a tint list shared by the icon and the message; the
        // progress indicator takes the raw color, resolved again.
        ColorStateList valueOf = ColorStateList.valueOf(adapterViewHolder.item().contentColor.resolve(adapterViewHolder.context));
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(item.contentColor.resolve(context))");
        alertNotificationBinding.icon.setImageTintList(valueOf);
        alertNotificationBinding.message.setTextColor(valueOf);
        alertNotificationBinding.progress.setIndicatorColor(adapterViewHolder.item().contentColor.resolve(adapterViewHolder.context));
        // The animator is a field of the item, not of the row, so listeners left on it by earlier
        // binds are cleared before this holder's listener is added, which keeps them from piling
        // up across repeated binds. A null animator leaves the progress indicator without updates.
        ValueAnimator valueAnimator = adapterViewHolder.item().animator;
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.addUpdateListener(animatorUpdateListener);
        }
        return Unit.INSTANCE;
    }
}
