package app.booking.chooseservice2;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Setup for loading rows. It hands a show-shimmer action to c and a hide-shimmer action to d on
 * the holder.
 */
public final class ShimmerBindingInit extends Lambda implements Function1 {
    public static final ShimmerBindingInit INSTANCE = new ShimmerBindingInit();

    public ShimmerBindingInit() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        AdapterDelegateViewBindingViewHolder adapterViewHolder = (AdapterDelegateViewBindingViewHolder) obj;
        Intrinsics.checkNotNullParameter(adapterViewHolder, "$this$adapterDelegateViewBinding");
        adapterViewHolder.c(new ShowShimmerAction(adapterViewHolder));
        adapterViewHolder.d(new HideShimmerAction(adapterViewHolder));
        return Unit.INSTANCE;
    }
}
