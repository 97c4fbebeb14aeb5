package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.viewbinding.DualShimmerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stops the second shimmer of a DefaultSpacingItem cell, the same one that ShowCalendarShimmer
 * starts.
 */
public final class HideCalendarShimmer extends Lambda implements Function0 {
    public final AdapterDelegateViewBindingViewHolder<DefaultSpacingItem, DualShimmerBinding> binding;

    @Override
    public Object invoke() {
        binding.a.secondShimmer.hideShimmer();
        return Unit.INSTANCE;
    }

    public HideCalendarShimmer(AdapterDelegateViewBindingViewHolder<DefaultSpacingItem, DualShimmerBinding> holder) {
        super(0);
        binding = holder;
    }
}
