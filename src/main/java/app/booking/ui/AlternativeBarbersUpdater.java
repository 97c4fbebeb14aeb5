/*
 * Runs on each bind of an alternative-barbers row. It copies the bound item's column count into
 * the grid layout manager shared with AlternativeBarbersDelegate, then submits that item's barber
 * list to the inner recycler view. The payload list passed in must be non-null but is otherwise
 * ignored.
 */
package app.booking.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import app.viewbinding.BookingTimeListBinding;

import com.privovik.squireui.list.SquireRecyclerView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

public final class AlternativeBarbersUpdater extends Lambda implements Function1 {
  public final GridLayoutManager layoutManager;
  public final AdapterDelegateViewBindingViewHolder<BookingAlternativeBarbersItem, BookingTimeListBinding> holder;

  public AlternativeBarbersUpdater(GridLayoutManager manager, AdapterDelegateViewBindingViewHolder<BookingAlternativeBarbersItem, BookingTimeListBinding> holder) {
    super(1);
    this.layoutManager = manager;
    this.holder = holder;
  }

  @Override
  public Object invoke(Object it) {
    Intrinsics.checkNotNullParameter((List) it, "it");
    // The span count is set before items are submitted, so the new list is laid out with the bound
    // item's column count, not the previous one.
    this.layoutManager.setSpanCount(this.holder.getItem().columns);
    SquireRecyclerView recyclerView = this.holder.getBinding().recyclerView;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
    List<AlternativeBarberItem> items = this.holder.getItem().items;
    recyclerView.submitItems(items, null);
    return Unit.INSTANCE;
  }
}
