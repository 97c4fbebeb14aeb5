/*
 * Bind callback for the loading grid. It sets the shared GridLayoutManager's span count to the
 * item's columns. It then submits columns × rows EmptyItem placeholders to the nested recycler
 * view. The payload list must be non-null but is otherwise ignored, so each bind rebuilds the
 * whole grid.
 */
package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import androidx.recyclerview.widget.GridLayoutManager;

import com.privovik.squireui.list.SquireRecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.viewbinding.BookingTimeListBinding;

public final class TimesLoadingBinder extends Lambda implements Function1 {
    public final AdapterDelegateViewBindingViewHolder<BookingChooseTimeTimesItemLoadingItem, BookingTimeListBinding> delegate;
    public final GridLayoutManager layoutManager;

    public TimesLoadingBinder(GridLayoutManager gridLayoutManager, AdapterDelegateViewBindingViewHolder<BookingChooseTimeTimesItemLoadingItem, BookingTimeListBinding> adapterViewHolder) {
        super(1);
        this.layoutManager = gridLayoutManager;
        this.delegate = adapterViewHolder;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((List) obj, "it");
        // The span count is set before submitting items, so they are laid out in the new column
        // count. GridLayoutManager rejects values below 1 with IllegalArgumentException.
        this.layoutManager.setSpanCount(this.delegate.getItem().columns);
        SquireRecyclerView squireRecyclerView = this.delegate.getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(squireRecyclerView, "binding.recyclerView");
        // For example, 3 columns and 4 rows give 12 cells. A product of zero submits an empty
        // list, and a negative product makes the ArrayList constructor throw
        // IllegalArgumentException.
        int i = this.delegate.getItem().columns * this.delegate.getItem().rows;
        ArrayList arrayList = new ArrayList(i);
        // One placeholder cell per grid slot
        for (int i2 = 0; i2 < i; i2++) {
            // Every cell is the same EmptyItem.instance reference, so the cells differ only by
            // position.
            arrayList.add(EmptyItem.instance);
        }
        squireRecyclerView.submitItems(arrayList, null);
        return Unit.INSTANCE;
    }
}
