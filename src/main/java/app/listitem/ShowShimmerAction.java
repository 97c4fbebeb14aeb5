/*
 * Attach callback for the loading placeholder row: each time the view enters the window, it calls
 * showShimmer with true on the binding's shimmer layout. HideShimmerAction reverses this on
 * detach.
 */
package app.listitem;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.viewbinding.ShimmerPairBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowShimmerAction extends Lambda implements Function0 {
    public final AdapterDelegateViewBindingViewHolder<DecorationListItem, ShimmerPairBinding> binding;

    @Override
    public Object invoke() {
        binding.getBinding().secondShimmer.showShimmer(true);
        return Unit.INSTANCE;
    }

    public ShowShimmerAction(AdapterDelegateViewBindingViewHolder<DecorationListItem, ShimmerPairBinding> binding) {
        super(0);
        this.binding = binding;
    }
}
