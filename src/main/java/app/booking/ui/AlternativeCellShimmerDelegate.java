package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up placeholder slot cells so the show and hide shimmer actions both act on this holder's
 * binding.
 */
public final class AlternativeCellShimmerDelegate extends Lambda implements Function1 {
    public static final AlternativeCellShimmerDelegate instance;

    static {
        instance = new AlternativeCellShimmerDelegate();
    }

    @Override
    public Object invoke(Object o) {
        AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder)o;
        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
        holder.c(new ShowCellShimmer(holder));
        holder.d(new HideCellShimmer(holder));
        return Unit.INSTANCE;
    }

    public AlternativeCellShimmerDelegate() {
        super(1);
    }
}
