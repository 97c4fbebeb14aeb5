/*
 * Setup block for a header row that ties the shimmer to the window: attaching the row starts the
 * shimmer, and detaching it stops it.
 */
package booking.lorvidor.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

public final class LorviDorAdapterDelegate extends Lambda<Unit> implements Function1<AdapterDelegateViewBindingViewHolder, Unit> {
    public static final LorviDorAdapterDelegate INSTANCE = new LorviDorAdapterDelegate();

    public LorviDorAdapterDelegate() {
        super(1);
    }

    @Override
    public Unit invoke(AdapterDelegateViewBindingViewHolder adapterViewHolder) {
        AdapterDelegateViewBindingViewHolder adapterViewHolder2 = adapterViewHolder;
        Intrinsics.checkNotNullParameter(adapterViewHolder2, "$this$adapterDelegateViewBinding");
        // Registering both hooks together pairs every show with a hide, so a row that leaves the
        // window stops its shimmer.
        adapterViewHolder2.onViewAttachedToWindow(new ShimmerShowAction(adapterViewHolder2));
        adapterViewHolder2.onViewDetachedFromWindow(new ShimmerHideAction(adapterViewHolder2));
        return Unit.INSTANCE;
    }
}
