/*
 * Stops the shimmer animation on a loading cell by calling hideShimmer on the binding's
 * shimmerLayout each time it runs. It keeps the holder rather than the binding, so every run reads
 * the binding the holder has at that moment.
 */
package booking.lorvidor.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import app.viewbinding.ShimmerOverlayBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideShimmerAction extends Lambda implements Function0 {
    public final AdapterDelegateViewBindingViewHolder<BookingLorviDorLoadingListItem, ShimmerOverlayBinding> delegate;

    public HideShimmerAction(AdapterDelegateViewBindingViewHolder<BookingLorviDorLoadingListItem, ShimmerOverlayBinding> $receiver) {
        super(0);
        this.delegate = $receiver;
    }

    @Override
    public Object invoke() {
        this.delegate.getBinding().shimmerLayout.hideShimmer();
        return Unit.INSTANCE;
    }
}
