/*
 * One click-listener class shared by several list cells. The kind field picks the type the
 * holder's current item is cast to and the identifier passed to the callback. The item is read at
 * click time, so a recycled holder reports whatever item it is bound to when tapped.
 */
package appointmentlist;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import android.view.View;

import app.booking.chooseservice2.ServiceListItem;
import app.booking.ui.AlternativeDateItem;
import app.recycler.items.PrimaryButtonItem;

import booking.lorvidor.ui.BookingLorviDorCellListItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentClickListener implements View.OnClickListener {

    public final Function1 listener1;

    public final AdapterDelegateViewBindingViewHolder binding;

    /**
     * 0 AppointmentItem, 1 BookingLorviDorCellListItem, 2 ServiceListItem, 3 AlternativeDateItem;
     * any other value means PrimaryButtonItem.
     */
    public final int kind;

    public AppointmentClickListener(Function1 listener, AdapterDelegateViewBindingViewHolder binding, int kind) {
        this.kind = kind;
        this.listener1 = listener;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // A kind that does not match the bound item's type makes the cast throw
        // ClassCastException.
        switch (kind){
	        case 0: {
		        Intrinsics.checkNotNullParameter(listener1, "$onItemClickListener");
		        Intrinsics.checkNotNullParameter(binding, "$this_adapterDelegateViewBinding");
		        listener1.invoke(((AppointmentItem)binding.getItem()).appointmentId);
		        break;
	        }
	        case 1: {
		        Intrinsics.checkNotNullParameter(listener1, "$onInfoClick");
		        Intrinsics.checkNotNullParameter(binding, "$this_adapterDelegateViewBinding");
		        listener1.invoke(((BookingLorviDorCellListItem)binding.getItem()).barberId);
		        break;
	        }
			case 2: {
				Intrinsics.checkNotNullParameter(listener1, "$onItemClickListener");
				Intrinsics.checkNotNullParameter(binding, "$this_adapterDelegateViewBinding");
				listener1.invoke(((ServiceListItem)binding.getItem()).id);
				break;
			}
			case 3: {
				Intrinsics.checkNotNullParameter(listener1, "$onClick");
				Intrinsics.checkNotNullParameter(binding, "$this_adapterDelegateViewBinding");
				listener1.invoke(((AlternativeDateItem)binding.getItem()).date);
				break;
			}
			// Kind 4, 7 or any negative value lands here.
			default: {
				Intrinsics.checkNotNullParameter(listener1, "$onClick");
				Intrinsics.checkNotNullParameter(binding, "$this_adapterDelegateViewBinding");
				listener1.invoke(((PrimaryButtonItem)binding.getItem()).getId());
			}
        }
    }
}
