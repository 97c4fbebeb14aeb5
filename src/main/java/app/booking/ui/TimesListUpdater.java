package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import androidx.recyclerview.widget.GridLayoutManager;

import app.viewbinding.BookingTimeListBinding;
import com.privovik.squireui.list.SquireRecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Refreshes a date's nested time grid. The span count is set before submitting, so new items are
 * laid out with the right number of columns.
 */
public final class TimesListUpdater extends Lambda implements Function1 {

    public final GridLayoutManager layoutManager;
    public final AdapterDelegateViewBindingViewHolder<BookingAlternativeDatesItem, BookingTimeListBinding> binding;

    public TimesListUpdater(GridLayoutManager gridLayoutManager, AdapterDelegateViewBindingViewHolder<BookingAlternativeDatesItem, BookingTimeListBinding> adapterViewHolder) {
        super(1);
        this.layoutManager = gridLayoutManager;
        this.binding = adapterViewHolder;
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((List<?>) it, "it");
        // Reapplied on every update because the column count comes from the item, not from the
        // initial three spans.
        this.layoutManager.setSpanCount(this.binding.b().columns);
        SquireRecyclerView recyclerView = this.binding.a.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        recyclerView.submitItems(this.binding.b().items, null);
        return Unit.INSTANCE;
    }
}
