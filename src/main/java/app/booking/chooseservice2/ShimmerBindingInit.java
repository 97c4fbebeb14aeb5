package app.booking.chooseservice2;

import es.a_2;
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
        a_2 adapterViewHolder = (a_2) obj;
        Intrinsics.checkNotNullParameter(adapterViewHolder, "$this$adapterDelegateViewBinding");
        adapterViewHolder.c(new ShowShimmerAction(adapterViewHolder));
        adapterViewHolder.d(new HideShimmerAction(adapterViewHolder));
        return Unit.INSTANCE;
    }
}
