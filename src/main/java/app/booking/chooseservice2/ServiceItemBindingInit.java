package app.booking.chooseservice2;

import com.privovik.squireui.widgets.ServiceWidget;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.viewbinding.ServiceCardBinding;

import java.util.List;

/**
 * Bind step for service cards. It rebinds all content on every call, and the payload list only has
 * to be non-null.
 */
public final class ServiceItemBindingInit extends Lambda implements Function1 {
    public final AdapterDelegateViewBindingViewHolder<ServiceCardItem, ServiceCardBinding> $this_adapterDelegateViewBinding;

    public ServiceItemBindingInit(AdapterDelegateViewBindingViewHolder<ServiceCardItem, ServiceCardBinding> adapterViewHolder) {
        super(1);
        this.$this_adapterDelegateViewBinding = adapterViewHolder;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((List) obj, "it");
        AdapterDelegateViewBindingViewHolder<ServiceCardItem, ServiceCardBinding> adapterViewHolder = this.$this_adapterDelegateViewBinding;
        ((ServiceCardBinding) adapterViewHolder.a).serviceWidget.bindContent(adapterViewHolder.b().title, adapterViewHolder.b().description, adapterViewHolder.b().duration, adapterViewHolder.b().priceFormatter.format(adapterViewHolder.c), true);
        ((ServiceCardBinding) adapterViewHolder.a).serviceWidget.setState(new ServiceWidget.ViewState.Unchecked(false));
        return Unit.INSTANCE;
    }
}
