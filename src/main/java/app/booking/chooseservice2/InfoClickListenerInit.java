package app.booking.chooseservice2;

import app.divider2.GeoPoint;
import booking.chooseservice.mapping.ServicePoint;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.viewbinding.ServiceWidgetBinding;

/**
 * Info-click callback. It pairs the holder's item with the tapped point into a ServicePoint.
 */
public final class InfoClickListenerInit extends Lambda implements Function1 {
    public final AdapterDelegateViewBindingViewHolder<ServiceListItem, ServiceWidgetBinding> $this_adapterDelegateViewBinding;
    public final Function1<ServicePoint, Unit> $onInfoClick;

    public InfoClickListenerInit(Function1<? super ServicePoint, Unit> function1, AdapterDelegateViewBindingViewHolder<ServiceListItem, ServiceWidgetBinding> adapterViewHolder) {
        super(1);
        this.$onInfoClick = (Function1<ServicePoint, Unit>) function1;
        this.$this_adapterDelegateViewBinding = adapterViewHolder;
    }

    @Override
    public Object invoke(Object obj) {
        GeoPoint geoPoint = (GeoPoint) obj;
        Intrinsics.checkNotNullParameter(geoPoint, "point");
        // b() is read when the click happens, not when the listener is set up.
        this.$onInfoClick.invoke(new ServicePoint(this.$this_adapterDelegateViewBinding.b(), geoPoint));
        return Unit.INSTANCE;
    }
}
