/*
 * A single click listener shared by several list rows. The which code, fixed at construction,
 * chooses which item type to read from the holder and which value to pass to the callback. The
 * item is fetched from the holder when the click happens, not when the listener is created, so a
 * reused holder passes whatever item it holds at that time.
 */
package booking.lorvidor.ui;

import android.view.View;

import app.booking.ui.AlternativeBarberItem;
import app.booking.ui.BookingTimesUnavailableSlotItem;
import app.booking.adapters.ShopLocationListItem;
import app.recycler.items.PrimaryButtonIndicatorItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Selector fixed at construction; onClick's comment lists what each value reads.
     */
    public final int which;
    /**
     * Receives one value taken from the item; its return value is ignored.
     */
    public final Function1 callback;
    /**
     * Source of the item read on each click.
     */
    public final AdapterDelegateViewBindingViewHolder viewHolder;

    /**
     * The parameter order differs from the field order: callback first, holder second, selector
     * last.
     */
    public ItemClickListener(Function1 function1, AdapterDelegateViewBindingViewHolder adapterViewHolder, int which) {
        this.which = which;
        this.callback = function1;
        this.viewHolder = adapterViewHolder;
    }

    /**
     * The cast must match the item type for the chosen which, or the click throws
     * ClassCastException. 0 passes barberId, 1 an AlternativeBarberItem's barber, 2 a
     * BookingTimesUnavailableSlotItem's dateTime, and 3 a ShopLocationListItem's id. Any
     * other value reads a PrimaryButtonIndicatorItem's id. A null callback or holder fails only on
     * click, not at construction.
     */
    @Override
    public final void onClick(View view) {
        // Each branch checks its captured values for null, reads getItem() afresh and returns
        // right after calling the callback.
        switch (this.which) {
            case 0:
                Function1 function1 = this.callback;
                AdapterDelegateViewBindingViewHolder adapterViewHolder = this.viewHolder;
                Intrinsics.checkNotNullParameter(function1, "$onClick");
                Intrinsics.checkNotNullParameter(adapterViewHolder, "$this_adapterDelegateViewBinding");
                // Example: a row whose item has barberId "b7", built with which 0, calls the
                // callback with "b7".
                function1.invoke(((BookingLorviDorCellListItem) adapterViewHolder.getItem()).barberId);
                return;
            case 1:
                Function1 function12 = this.callback;
                AdapterDelegateViewBindingViewHolder adapterViewHolder2 = this.viewHolder;
                Intrinsics.checkNotNullParameter(function12, "$onInfoClick");
                Intrinsics.checkNotNullParameter(adapterViewHolder2, "$this_adapterDelegateViewBinding");
                function12.invoke(((AlternativeBarberItem) adapterViewHolder2.getItem()).barber);
                return;
            case 2:
                Function1 function13 = this.callback;
                AdapterDelegateViewBindingViewHolder adapterViewHolder3 = this.viewHolder;
                Intrinsics.checkNotNullParameter(function13, "$onClick");
                Intrinsics.checkNotNullParameter(adapterViewHolder3, "$this_adapterDelegateViewBinding");
                function13.invoke(((BookingTimesUnavailableSlotItem) adapterViewHolder3.getItem()).dateTime);
                return;
            case 3:
                Function1 function14 = this.callback;
                AdapterDelegateViewBindingViewHolder adapterViewHolder4 = this.viewHolder;
                Intrinsics.checkNotNullParameter(function14, "$onGetDirectionClick");
                Intrinsics.checkNotNullParameter(adapterViewHolder4, "$this_adapterDelegateViewBinding");
                // Like the default branch, this passes the item's getId() result rather than a
                // named field.
                function14.invoke(((ShopLocationListItem) adapterViewHolder4.getItem()).getId());
                return;
            default:
                Function1 function15 = this.callback;
                AdapterDelegateViewBindingViewHolder adapterViewHolder5 = this.viewHolder;
                Intrinsics.checkNotNullParameter(function15, "$onClick");
                Intrinsics.checkNotNullParameter(adapterViewHolder5, "$this_adapterDelegateViewBinding");
                function15.invoke(((PrimaryButtonIndicatorItem) adapterViewHolder5.getItem()).getId());
                return;
        }
    }
}
