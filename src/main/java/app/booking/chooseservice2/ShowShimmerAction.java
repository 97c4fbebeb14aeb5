package app.booking.chooseservice2;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.viewbinding.ShimmerCardBinding;

/**
 * Shows the shimmer of the loading row whose holder was captured at setup. It passes true to
 * showShimmer.
 */
public final class ShowShimmerAction extends Lambda implements Function0 {
    public final AdapterDelegateViewBindingViewHolder<LoadingItem, ShimmerCardBinding> $this_adapterDelegateViewBinding;

    public ShowShimmerAction(AdapterDelegateViewBindingViewHolder<LoadingItem, ShimmerCardBinding> adapterViewHolder) {
        super(0);
        this.$this_adapterDelegateViewBinding = adapterViewHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ((ShimmerCardBinding) this.$this_adapterDelegateViewBinding.a).shimmer.showShimmer(true);
        return Unit.INSTANCE;
    }
}
