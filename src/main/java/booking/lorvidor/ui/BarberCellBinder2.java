/*
 * Wires a holder for a barber list cell. A click on the card and a click on the info button each
 * run their own String-taking callback through a listener that also receives the holder, and every
 * bind refreshes the cell through BarberCellUpdater. It runs once per holder and returns Unit.
 */
package booking.lorvidor.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import appointmentlist.AppointmentClickListener;
import app.viewbinding.BarberCellBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BarberCellBinder2 extends Lambda implements Function1 {
    public final Function1<String, Unit> onClick;
    public final Function1<String, Unit> onNearbyClick;

    public BarberCellBinder2(Function1<? super String, Unit> $onClick, Function1<? super String, Unit> $onNearbyClick) {
        super(1);
        // These unchecked casts only narrow the wildcard types so the callbacks can be stored as
        // Function1<String, Unit>; the objects themselves stay the same.
        this.onClick = (Function1<String, Unit>) $onClick;
        this.onNearbyClick = (Function1<String, Unit>) $onNearbyClick;
    }

    @Override
    public Object invoke(Object obj) {
        AdapterDelegateViewBindingViewHolder $this$adapterDelegateViewBinding = (AdapterDelegateViewBindingViewHolder) obj;
        Intrinsics.checkNotNullParameter($this$adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        FrameLayout cell = ((BarberCellBinding) $this$adapterDelegateViewBinding.getBinding()).card;
        cell.setOnClickListener(new ItemClickListener(this.onClick, $this$adapterDelegateViewBinding, 0));
        ImageButton nearbyButton = ((BarberCellBinding) $this$adapterDelegateViewBinding.getBinding()).barberInfo;
        // The info button gets a different listener class with kind 1, while the card gets
        // ItemClickListener with kind 0.
        nearbyButton.setOnClickListener(new AppointmentClickListener(this.onNearbyClick, $this$adapterDelegateViewBinding, 1));
        $this$adapterDelegateViewBinding.bind(new BarberCellUpdater($this$adapterDelegateViewBinding));
        return Unit.INSTANCE;
    }
}
