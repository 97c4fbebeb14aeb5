/*
 * Stops the shimmer on a loading row's shimmerLayout. LoadingItemDelegate runs it when the row's
 * view is detached from the window, as the counterpart of ShowShimmerAction.
 */
package appointmentlist;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.viewbinding.ShimmerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideShimmerAction extends Lambda implements Function0 {
    public final AdapterDelegateViewBindingViewHolder<DecorationItem, ShimmerBinding> binding;

    public HideShimmerAction(AdapterDelegateViewBindingViewHolder<DecorationItem, ShimmerBinding> binding) {
        super(0);
        this.binding = binding;
    }

    public Object invoke() {
        this.binding.getBinding().shimmerLayout.hideShimmer();
        return Unit.INSTANCE;
    }

}
