package app.booking.chooseservice2;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.viewbinding.ServiceCardBinding;

/**
 * Setup for service cards. Root clicks report the item id, and then ServiceItemBindingInit is
 * registered through a.
 */
public final class CardClickBindingInit extends Lambda implements Function1 {
    public final Function1<String, Unit> $onItemClickListener;

    public CardClickBindingInit(Function1<? super String, Unit> function1) {
        super(1);
        this.$onItemClickListener = (Function1<String, Unit>) function1;
    }

    @Override
    public Object invoke(Object obj) {
        AdapterDelegateViewBindingViewHolder adapterViewHolder = (AdapterDelegateViewBindingViewHolder) obj;
        Intrinsics.checkNotNullParameter(adapterViewHolder, "$this$adapterDelegateViewBinding");
        ((ServiceCardBinding) adapterViewHolder.a).root.setOnClickListener(new BindingClickListener(this.$onItemClickListener, adapterViewHolder, 0));
        adapterViewHolder.a(new ServiceItemBindingInit(adapterViewHolder));
        return Unit.INSTANCE;
    }
}
