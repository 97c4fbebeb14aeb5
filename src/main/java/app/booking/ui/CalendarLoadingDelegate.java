package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up DefaultSpacingItem cells so both shimmer actions act on this holder's own binding.
 */
public final class CalendarLoadingDelegate extends Lambda implements Function1 {
    public static final CalendarLoadingDelegate instance;

    static {
        instance = new CalendarLoadingDelegate();
    }

    @Override
    public Object invoke(Object o) {
        AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder)o;
        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
        holder.c(new ShowCalendarShimmer(holder));
        holder.d(new HideCalendarShimmer(holder));
        return Unit.INSTANCE;
    }

    public CalendarLoadingDelegate() {
        super(1);
    }
}
