/*
 * Per-bind step for the loading grid. It sets the grid's span to the item's columns and submits
 * columns times rows copies of the shared placeholder to the inner list.
 */
package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import androidx.recyclerview.widget.GridLayoutManager;

import app.viewbinding.BookingTimeListBinding;

import com.privovik.squireui.list.SquireRecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class PlaceholderGridUpdater extends Lambda implements Function1 {
    /**
     * Same manager the inner RecyclerView got at creation, so changing its span here reshapes that
     * grid.
     */
    public final GridLayoutManager layoutManager;
    public final AdapterDelegateViewBindingViewHolder<AlternativeDateLoadingItem, BookingTimeListBinding> holder;

    public PlaceholderGridUpdater(GridLayoutManager manager, AdapterDelegateViewBindingViewHolder<AlternativeDateLoadingItem, BookingTimeListBinding> holder) {
        super(1);
        this.layoutManager = manager;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((List) it, "it");
        // GridLayoutManager rejects a span below 1 with IllegalArgumentException.
        this.layoutManager.setSpanCount(this.holder.getItem().columns);
        AdapterDelegateViewBindingViewHolder<AlternativeDateLoadingItem, BookingTimeListBinding> holder = this.holder;
        SquireRecyclerView this_run = holder.getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(this_run, "binding.recyclerView");
        // For example, 3 columns and 2 rows give 6 placeholders; a product of 0 submits an empty
        // list, and a negative one makes the ArrayList constructor throw.
        int count = holder.getItem().columns * holder.getItem().rows;
        List placeholders = new ArrayList(count);
        int i = 0;
        while (i < count) {
            placeholders.add(PlaceholderSlotItem.INSTANCE);
            i++;
        }
        // No completion callback is passed.
        this_run.submitItems(placeholders, null);
        return Unit.INSTANCE;
    }
}
