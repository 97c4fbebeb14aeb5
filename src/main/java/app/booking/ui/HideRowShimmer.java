/*
 * Stops the description shimmer of a header row when its view detaches, as registered by
 * AlternativeDatesDelegate. The binding is read from the stored holder each time this runs.
 */
package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.viewbinding.ItemTimesHeaderBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideRowShimmer extends Lambda implements Function0 {
    public final AdapterDelegateViewBindingViewHolder<BookingChooseTimeTimesHeaderItem, ItemTimesHeaderBinding> binding;

    @Override
    public Object invoke() {
        binding.getBinding().descriptionShimmer.hideShimmer();
        return Unit.INSTANCE;
    }

    public HideRowShimmer(AdapterDelegateViewBindingViewHolder<BookingChooseTimeTimesHeaderItem, ItemTimesHeaderBinding> holder) {
        super(0);
        binding = holder;
    }
}
