/*
 * Runs on each bind of the additional-items row. It sets the grid span count from the bound item's
 * columns, then submits either one next-available button or an empty list to the inner recycler
 * view. The button is rebuilt each time with the bound item's date, using the icon and text from
 * the template that NextAvailableDelegate builds once.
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

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class NextAvailableUpdater extends Lambda implements Function1 {
  public final NextAvailableButtonItem nextAvailableItem;
  public final GridLayoutManager layoutManager;
  public final AdapterDelegateViewBindingViewHolder<BookingTimesAdditionalItemsItem, BookingTimeListBinding> binding;

  public NextAvailableUpdater(GridLayoutManager layoutManager, AdapterDelegateViewBindingViewHolder<BookingTimesAdditionalItemsItem, BookingTimeListBinding> binding, NextAvailableButtonItem nextAvailableItem) {
    super(1);
    this.layoutManager = layoutManager;
    this.binding = binding;
    this.nextAvailableItem = nextAvailableItem;
  }

  @Override
  public Object invoke(Object it) {
    Intrinsics.checkNotNullParameter((List) it, "it");
    // The span count is set before the list is submitted, so the button is laid out with the bound
    // item's column count.
    this.layoutManager.setSpanCount(this.binding.getItem().columns);
    SquireRecyclerView recyclerView = this.binding.getBinding().recyclerView;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
    List items;
    // showNextTimeButton decides the case. When it is false, the empty list also removes a button
    // left from an earlier bind of the same recycled holder.
    if (this.binding.getItem().showNextTimeButton) {
      // A new item is built on every bind so its date follows the currently bound item rather than
      // the date captured when the delegate was set up.
      items = CollectionsKt.listOf(new NextAvailableButtonItem(this.binding.getItem().date, this.nextAvailableItem.icon, this.nextAvailableItem.text));
    } else {
      items = EmptyList.INSTANCE;
    }

    recyclerView.submitItems(items, null);
    return Unit.INSTANCE;
  }
}
