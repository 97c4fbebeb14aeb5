/*
 * Sets up each appointment-row holder. A click on the row root reports the bound item's
 * appointment ID to onItemClick. The holder's bind step gets a BookingSummaryBinder.
 */
package appointmentlist;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import android.view.ViewGroup;

import app.viewbinding.AppointmentBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppointmentItemDelegate extends Lambda implements Function1 {
    public final Function1<String, Unit> onItemClick;

    public AppointmentItemDelegate(Function1<? super String, Unit> onItemClick) {
        super(1);
        // The unchecked cast narrows the wildcard callback type.
        this.onItemClick = (Function1<String, Unit>)onItemClick;
    }

    public Object invoke(Object p) {
        AdapterDelegateViewBindingViewHolder $this$adapterDelegateViewBinding = (AdapterDelegateViewBindingViewHolder)p;
        Intrinsics.checkNotNullParameter($this$adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        ViewGroup root = ((AppointmentBinding)$this$adapterDelegateViewBinding.getBinding()).root;
        // Kind 0 selects the AppointmentItem branch of AppointmentClickListener; the listener is
        // set once per holder and reads the item at click time.
        root.setOnClickListener(new AppointmentClickListener(onItemClick, $this$adapterDelegateViewBinding,0));
        $this$adapterDelegateViewBinding.bind(new BookingSummaryBinder($this$adapterDelegateViewBinding));
        return Unit.INSTANCE;
    }
}
