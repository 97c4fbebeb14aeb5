/*
 * Detach action for a header row: it stops the shimmer on the holder's binding and is registered
 * by LorviDorAdapterDelegate for when the row leaves the window.
 */
package booking.lorvidor.ui;

import app.viewbinding.ShimmerFrameBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

public final class ShimmerHideAction extends Lambda<Unit> implements Function0<Unit> {
    public final AdapterDelegateViewBindingViewHolder<BookingLorviDorHeaderListItem, ShimmerFrameBinding> $this_adapterDelegateViewBinding;

    public ShimmerHideAction(AdapterDelegateViewBindingViewHolder<BookingLorviDorHeaderListItem, ShimmerFrameBinding> adapterViewHolder) {
        super(0);
        this.$this_adapterDelegateViewBinding = adapterViewHolder;
    }

    @Override
    public Unit invoke() {
        // The binding is read when the action runs, so it acts on whatever binding the holder has
        // at that moment.
        this.$this_adapterDelegateViewBinding.getBinding().shimmerLayout.hideShimmer();
        return Unit.INSTANCE;
    }
}
