/*
 * Starts the shimmer animation on a loading cell by calling showShimmer(true) on the binding's
 * shimmerLayout each time it runs. The binding is fetched from the stored holder on every run, not
 * captured once at creation.
 */
package booking.lorvidor.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import app.viewbinding.ShimmerOverlayBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowShimmerAction extends Lambda implements Function0 {
    public final AdapterDelegateViewBindingViewHolder<BookingLorviDorLoadingListItem, ShimmerOverlayBinding> delegate;

    public ShowShimmerAction(AdapterDelegateViewBindingViewHolder<BookingLorviDorLoadingListItem, ShimmerOverlayBinding> $receiver) {
        super(0);
        this.delegate = $receiver;
    }

    @Override
    public Object invoke() {
        this.delegate.getBinding().shimmerLayout.showShimmer(true);
        return Unit.INSTANCE;
    }
}
