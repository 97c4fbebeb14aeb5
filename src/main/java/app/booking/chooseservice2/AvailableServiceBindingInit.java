package app.booking.chooseservice2;

import appointmentlist.AppointmentClickListener;
import booking.chooseservice.mapping.ServicePoint;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.viewbinding.ServiceWidgetBinding;

/**
 * Setup for service rows. It wires info clicks and row clicks, then registers the payload-aware
 * bind step.
 */
public final class AvailableServiceBindingInit extends Lambda implements Function1 {
    public final Function1<ServicePoint, Unit> $onInfoClick;
    public final Function1<String, Unit> $onItemClick;

    public AvailableServiceBindingInit(Function1<? super ServicePoint, Unit> function1, Function1<? super String, Unit> function12) {
        super(1);
        this.$onInfoClick = (Function1<ServicePoint, Unit>) function1;
        this.$onItemClick = (Function1<String, Unit>) function12;
    }

    @Override
    public Object invoke(Object obj) {
        AdapterDelegateViewBindingViewHolder adapterViewHolder = (AdapterDelegateViewBindingViewHolder) obj;
        Intrinsics.checkNotNullParameter(adapterViewHolder, "$this$adapterDelegateViewBinding");
        ((ServiceWidgetBinding) adapterViewHolder.a).root.setOnInfoClickListener(new InfoClickListenerInit(this.$onInfoClick, adapterViewHolder));
        ((ServiceWidgetBinding) adapterViewHolder.a).root.setOnClickListener(new AppointmentClickListener(this.$onItemClick, adapterViewHolder, 2));
        // Registered through a, so later binds run AvailableServicePayloadHandler.
        adapterViewHolder.a(new AvailableServicePayloadHandler(adapterViewHolder));
        return Unit.INSTANCE;
    }
}
