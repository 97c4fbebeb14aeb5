package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.viewbinding.ShimmerLayoutBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Starts the alternative barber section's shimmer. HideBarberShimmer on the same holder stops it.
 */
public final class ShowBarberShimmer extends Lambda implements Function0 {
    public final AdapterDelegateViewBindingViewHolder<AlternativeBarberSectionItem, ShimmerLayoutBinding> binding;

    @Override
    public Object invoke() {
        binding.a.shimmer.showShimmer(true);
        return Unit.INSTANCE;
    }

    public ShowBarberShimmer(AdapterDelegateViewBindingViewHolder<AlternativeBarberSectionItem, ShimmerLayoutBinding> holder) {
        super(0);
        binding = holder;
    }
}
