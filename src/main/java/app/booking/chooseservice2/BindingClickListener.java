/*
 * One click listener shared by several row types. The viewType given at construction chooses which
 * item class the holder's item is cast to and which field is handed to the callback. The item is
 * read from the holder at click time, so it follows any rebinding of the row.
 */
package app.booking.chooseservice2;

import android.view.View;

import app.booking.ui.NextAvailableButtonItem;
import app.listitem.CheckmarkListItem;
import app.recycler.items.BlockTextItem;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BindingClickListener implements View.OnClickListener {
    /**
     * 0 sends an AvailableServiceItem id, 1 a NextAvailableButtonItem date, 2 a CheckmarkListItem
     * id, and any other value a BlockTextItem text.
     */
    public final int viewType;
    public final Function1 onItemClick;
    public final AdapterDelegateViewBindingViewHolder binding;

    public BindingClickListener(Function1 function1, AdapterDelegateViewBindingViewHolder adapterViewHolder, int viewType) {
        this.viewType = viewType;
        this.onItemClick = function1;
        this.binding = adapterViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int viewType = this.viewType;
        Function1 function1 = this.onItemClick;
        AdapterDelegateViewBindingViewHolder adapterViewHolder = this.binding;
        // The viewType must match the class of the holder's item; a mismatch fails with a
        // ClassCastException when the row is clicked.
        switch (viewType) {
            case 0:
                // Each branch names the callback as its own call site does, so a null reports
                // which callback was missing.
                Intrinsics.checkNotNullParameter(function1, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(adapterViewHolder, "$this_adapterDelegateViewBinding");
                function1.invoke(((AvailableServiceItem) adapterViewHolder.getItem()).id);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(function1, "$onNextTimeButtonClicked");
                Intrinsics.checkNotNullParameter(adapterViewHolder, "$this_adapterDelegateViewBinding");
                function1.invoke(((NextAvailableButtonItem) adapterViewHolder.getItem()).date);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(function1, "$onClick");
                Intrinsics.checkNotNullParameter(adapterViewHolder, "$this_adapterDelegateViewBinding");
                function1.invoke(((CheckmarkListItem) adapterViewHolder.getItem()).getId());
                return;
            // Example: CardClickBindingInit passes 0, so tapping a service card sends that item's
            // id.
            default:
                Intrinsics.checkNotNullParameter(function1, "$it");
                Intrinsics.checkNotNullParameter(adapterViewHolder, "$this_adapterDelegateViewBinding");
                function1.invoke(((BlockTextItem) adapterViewHolder.getItem()).text);
                return;
        }
    }
}
