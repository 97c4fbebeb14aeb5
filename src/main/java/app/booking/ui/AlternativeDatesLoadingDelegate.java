package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up alternative barber section cells so the show and hide shimmer actions act on this
 * holder's binding.
 */
public final class AlternativeDatesLoadingDelegate extends Lambda implements Function1 {
    public static final AlternativeDatesLoadingDelegate instance;

    static {
        instance = new AlternativeDatesLoadingDelegate();
    }

    @Override
    public Object invoke(Object o) {
        AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder)o;
        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
        holder.c(new ShowBarberShimmer(holder));
        holder.d(new HideBarberShimmer(holder));
        return Unit.INSTANCE;
    }

    public AlternativeDatesLoadingDelegate() {
        super(1);
    }
}
