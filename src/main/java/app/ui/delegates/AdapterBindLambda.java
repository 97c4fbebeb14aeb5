/*
 * Sets up one alert-notification row when this runs for its view holder. It sizes the circular
 * progress indicator, gives it the configured maximum, starts a swipe on touch-down, and registers
 * a bind action and a recycle action. Both actions share one progress update listener, which lets
 * the recycle action detach exactly the listener the bind action attached to the item's animator.
 */
package app.ui.delegates;

import android.animation.ValueAnimator;
import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ui.DimenUtils;
import kotlin.Unit;

public final class AdapterBindLambda extends stdlib.runtime.Lambda implements stdlib.functions.Function1 {
    public final int maxProgress;
    public final stdlib.functions.Function1<RecyclerView.d0_2, Unit> startSwipeAction;

    public AdapterBindLambda(int i, stdlib.functions.Function1<? super RecyclerView.d0_2, Unit> function1) {
        super(1);
        this.maxProgress = i;
        this.startSwipeAction = (stdlib.functions.Function1<RecyclerView.d0_2, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        adapters.AdapterViewHolder<AlertNotificationItem, itembindings.AlertNotificationBinding> adapterViewHolder = (adapters.AdapterViewHolder) obj;
        Intrinsics.checkNotNullParameter(adapterViewHolder, "$this$adapterDelegateViewBinding");
        bindings.InflatedBinding inflatedBinding = adapterViewHolder.binding;
        int i = this.maxProgress;
        stdlib.functions.Function1<RecyclerView.d0_2, Unit> function1 = this.startSwipeAction;
        itembindings.AlertNotificationBinding alertNotificationBinding = (itembindings.AlertNotificationBinding) inflatedBinding;
        Resources res = adapterViewHolder.context.getResources();
        CircularProgressIndicator circularProgressIndicator = alertNotificationBinding.progress;
        Intrinsics.checkNotNullExpressionValue(res, "res");
        // The indicator size is the grid_4 dimension plus the grid_0_125 dimension, both converted
        // to pixels from the holder's resources.
        int i2 = DimenUtils.getDimenPixels(res, com.privovik.SquireMOTW.R.dimen.grid_4);
        circularProgressIndicator.setIndicatorSize(DimenUtils.getDimenPixels(res, com.privovik.SquireMOTW.R.dimen.grid_0_125) + i2);
        alertNotificationBinding.progress.setMax(i);
        alertNotificationBinding.root.setOnTouchListener(new SwipeTouchListener(function1, adapterViewHolder));
        ValueAnimator.AnimatorUpdateListener progressListener = new ProgressUpdateListener(adapterViewHolder, 0);
        // The listener is created once here, before either action, so every later bind and the
        // recycle action refer to the same instance.
        adapterViewHolder.onBind(new BindItemLambda(adapterViewHolder, progressListener));
        UnbindItemLambda unbindItemLambda = new UnbindItemLambda(adapterViewHolder, progressListener);
        // Only one recycle callback is allowed per holder, so running this setup twice on the same
        // holder throws IllegalStateException.
        if (adapterViewHolder.onViewRecycled == null) {
            adapterViewHolder.onViewRecycled = unbindItemLambda;
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("onViewRecycled { ... } is already defined. Only one onViewRecycled { ... } is allowed.");
    }
}
