package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.viewbinding.DualShimmerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Starts the second shimmer of a DefaultSpacingItem cell. HideCalendarShimmer stops the same
 * shimmer.
 */
public final class ShowCalendarShimmer extends Lambda implements Function0 {
    public final AdapterDelegateViewBindingViewHolder<DefaultSpacingItem, DualShimmerBinding> binding;

    @Override
    public Object invoke() {
        binding.a.secondShimmer.showShimmer(true);
        return Unit.INSTANCE;
    }

    public ShowCalendarShimmer(AdapterDelegateViewBindingViewHolder<DefaultSpacingItem, DualShimmerBinding> holder) {
        super(0);
        binding = holder;
    }
}
