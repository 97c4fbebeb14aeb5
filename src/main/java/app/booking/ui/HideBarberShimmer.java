package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.viewbinding.ShimmerLayoutBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stops the alternative barber section's shimmer. It is the counterpart of ShowBarberShimmer on
 * the same holder.
 */
public final class HideBarberShimmer extends Lambda implements Function0 {
    public final AdapterDelegateViewBindingViewHolder<AlternativeBarberSectionItem, ShimmerLayoutBinding> binding;

    @Override
    public Object invoke() {
        binding.a.shimmer.hideShimmer();
        return Unit.INSTANCE;
    }

    public HideBarberShimmer(AdapterDelegateViewBindingViewHolder<AlternativeBarberSectionItem, ShimmerLayoutBinding> holder) {
        super(0);
        binding = holder;
    }
}
