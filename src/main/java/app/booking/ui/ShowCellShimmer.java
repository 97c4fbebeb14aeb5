package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.viewbinding.GuidedShimmerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Starts the shimmer of a placeholder slot cell. HideCellShimmer on the same holder stops it.
 */
public final class ShowCellShimmer extends Lambda implements Function0 {
    public final AdapterDelegateViewBindingViewHolder<PlaceholderSlotItem, GuidedShimmerBinding> binding;

    @Override
    public Object invoke() {
        binding.a.shimmer.showShimmer(true);
        return Unit.INSTANCE;
    }

    public ShowCellShimmer(AdapterDelegateViewBindingViewHolder<PlaceholderSlotItem, GuidedShimmerBinding> holder) {
        super(0);
        binding = holder;
    }
}
