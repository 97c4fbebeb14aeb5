package app.booking.ui;

import app.viewbinding.BookingTimeListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Starts the shimmer of the loading time list. It acts only on the holder given at construction.
 */
public final class ShowTimesShimmer extends Lambda implements Function0 {
    public final es.a_2<BookingChooseTimeTimesItemLoadingItem, BookingTimeListBinding> binding;

    @Override
    public Object invoke() {
        binding.a.shimmerList.showShimmer(true);
        return Unit.INSTANCE;
    }

    public ShowTimesShimmer(es.a_2<BookingChooseTimeTimesItemLoadingItem, BookingTimeListBinding> holder) {
        super(0);
        binding = holder;
    }
}
