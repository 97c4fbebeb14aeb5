package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.viewbinding.BookingTimeListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Starts the shimmer of the loading time list. It acts only on the holder given at construction.
 */
public final class ShowTimesShimmer extends Lambda implements Function0 {
    public final AdapterDelegateViewBindingViewHolder<BookingChooseTimeTimesItemLoadingItem, BookingTimeListBinding> binding;

    @Override
    public Object invoke() {
        binding.a.shimmerList.showShimmer(true);
        return Unit.INSTANCE;
    }

    public ShowTimesShimmer(AdapterDelegateViewBindingViewHolder<BookingChooseTimeTimesItemLoadingItem, BookingTimeListBinding> holder) {
        super(0);
        binding = holder;
    }
}
