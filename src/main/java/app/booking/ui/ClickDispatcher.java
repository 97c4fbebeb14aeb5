/*
 * Serves clicks for three kinds of list item, chosen by the type integer given at construction.
 * For type 0 it passes the holder's AlternativeBarberItem barber to the stored callback. Type 1
 * passes a BookingTimesUnavailableDayItem date, and any other value passes a
 * BookingThankYouAddToCalendarListItem id. The item is read from the holder when the click
 * happens, so after rebinding the callback gets the item the holder shows at that moment.
 */
package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.booking.adapters.BookingThankYouAddToCalendarListItem;

public final class ClickDispatcher implements View.OnClickListener {
    public final AdapterDelegateViewBindingViewHolder delegate;
    public final Function1 onClick;
    public final int type;

    /**
     * Arguments come in the order callback, holder, type. The type must match the class of the
     * holder's items, or the cast in onClick throws ClassCastException.
     */
    public ClickDispatcher(Function1 function1, AdapterDelegateViewBindingViewHolder adapterViewHolder, int i) {
        this.type = i;
        this.onClick = function1;
        this.delegate = adapterViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Function1 function1 = this.onClick;
                AdapterDelegateViewBindingViewHolder adapterViewHolder = this.delegate;
                Intrinsics.checkNotNullParameter(function1, "$onClick");
                Intrinsics.checkNotNullParameter(adapterViewHolder, "$this_adapterDelegateViewBinding");
                // getItem is read at click time, not at construction.
                function1.invoke(((AlternativeBarberItem) adapterViewHolder.getItem()).barber);
                return;
            case 1:
                Function1 function12 = this.onClick;
                AdapterDelegateViewBindingViewHolder adapterViewHolder2 = this.delegate;
                Intrinsics.checkNotNullParameter(function12, "$onClick");
                Intrinsics.checkNotNullParameter(adapterViewHolder2, "$this_adapterDelegateViewBinding");
                function12.invoke(((BookingTimesUnavailableDayItem) adapterViewHolder2.getItem()).date);
                return;
            // The default branch covers 2 and every other value, so any type other than 0 or 1 is
            // handled as an add-to-calendar click.
            default:
                Function1 function13 = this.onClick;
                AdapterDelegateViewBindingViewHolder adapterViewHolder3 = this.delegate;
                Intrinsics.checkNotNullParameter(function13, "$onAddToCalendarClick");
                Intrinsics.checkNotNullParameter(adapterViewHolder3, "$this_adapterDelegateViewBinding");
                function13.invoke(((BookingThankYouAddToCalendarListItem) adapterViewHolder3.getItem()).getId());
                return;
        }
    }
}
