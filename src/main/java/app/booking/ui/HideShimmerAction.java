/*
 * An action with no arguments that hides the shimmer on the loading grid's shimmerList.
 * TimesGridDelegate2 registers it as the detach-from-window callback, paired with ShowTimesShimmer
 * on attach.
 */
package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.viewbinding.BookingTimeListBinding;

public final class HideShimmerAction extends Lambda implements Function0 {
    public final AdapterDelegateViewBindingViewHolder<BookingChooseTimeTimesItemLoadingItem, BookingTimeListBinding> delegate;

    public HideShimmerAction(AdapterDelegateViewBindingViewHolder<BookingChooseTimeTimesItemLoadingItem, BookingTimeListBinding> adapterViewHolder) {
        super(0);
        this.delegate = adapterViewHolder;
    }

    @Override
    public Object invoke() {
        this.delegate.getBinding().shimmerList.hideShimmer();
        return Unit.INSTANCE;
    }
}
