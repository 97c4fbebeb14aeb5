package app.booking.chooselocation2;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopAdapterBinding extends Lambda implements Function1 {
    public static final ShopAdapterBinding INSTANCE = new ShopAdapterBinding();

    public ShopAdapterBinding() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        AdapterDelegateViewBindingViewHolder adapterViewHolder = (AdapterDelegateViewBindingViewHolder) o;
        Intrinsics.checkNotNullParameter(adapterViewHolder, "$this$adapterDelegateViewBinding");
        // Registers attach then detach callbacks, each given the same view holder.
        adapterViewHolder.c(new NearbySearchAttachCallback(adapterViewHolder));
        adapterViewHolder.d(new NearbySearchDetachCallback(adapterViewHolder));
        return Unit.a;
    }
}
