package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.viewbinding.GuidedShimmerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stops the placeholder slot's shimmer. It is the counterpart of ShowCellShimmer and is built from
 * the same holder.
 */
public final class HideCellShimmer extends Lambda implements Function0 {
    public final AdapterDelegateViewBindingViewHolder<PlaceholderSlotItem, GuidedShimmerBinding> binding;

    @Override
    public Object invoke() {
        binding.a.shimmer.hideShimmer();
        return Unit.INSTANCE;
    }

    public HideCellShimmer(AdapterDelegateViewBindingViewHolder<PlaceholderSlotItem, GuidedShimmerBinding> holder) {
        super(0);
        binding = holder;
    }
}
