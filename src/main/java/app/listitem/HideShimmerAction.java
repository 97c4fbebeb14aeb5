/*
 * Detach callback for the loading placeholder row: it stops the shimmer on the binding's shimmer
 * layout when the view leaves the window. It pairs with ShowShimmerAction, which starts the
 * shimmer again on attach.
 */
package app.listitem;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.viewbinding.ShimmerPairBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideShimmerAction extends Lambda implements Function0 {
    public final AdapterDelegateViewBindingViewHolder<DecorationListItem, ShimmerPairBinding> binding;

    @Override
    public Object invoke() {
        binding.getBinding().secondShimmer.hideShimmer();
        return Unit.INSTANCE;
    }

    public HideShimmerAction(AdapterDelegateViewBindingViewHolder<DecorationListItem, ShimmerPairBinding> binding) {
        super(0);
        this.binding = binding;
    }
}
