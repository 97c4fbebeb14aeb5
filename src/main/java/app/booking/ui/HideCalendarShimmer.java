package app.booking.ui;

import app.viewbinding.DualShimmerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stops the second shimmer of a DefaultSpacingItem cell, the same one that ShowCalendarShimmer
 * starts.
 */
public final class HideCalendarShimmer extends Lambda implements Function0 {
    public final es.a_2<DefaultSpacingItem, DualShimmerBinding> binding;

    @Override
    public Object invoke() {
        binding.a.secondShimmer.hideShimmer();
        return Unit.INSTANCE;
    }

    public HideCalendarShimmer(es.a_2<DefaultSpacingItem, DualShimmerBinding> holder) {
        super(0);
        binding = holder;
    }
}
