/*
 * Refills the loading grid each time its holder is bound: it sets the grid's span count to the
 * item's column count and submits columns × rows copies of the same placeholder item. It shares
 * the GridLayoutManager created when the holder was initialized, so span changes apply to the
 * recycler view that already uses that manager.
 */
package app.booking.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import app.viewbinding.BookingTimeListBinding;

import com.privovik.squireui.list.SquireRecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShimmerGridUpdater extends Lambda implements Function1 {
   public final GridLayoutManager manager;
   public final AdapterDelegateViewBindingViewHolder<BookingAlternativeBarberLoadingItem, BookingTimeListBinding> binding;

   public ShimmerGridUpdater(GridLayoutManager manager, AdapterDelegateViewBindingViewHolder<BookingAlternativeBarberLoadingItem, BookingTimeListBinding> binding) {
      super(1);
      this.manager = manager;
      this.binding = binding;
   }

   @Override
   public Object invoke(Object it) {
      Intrinsics.checkNotNullParameter((List)it, "it");
      // The span count is set before the items are submitted, so the new items are laid out with
      // the new column count.
      this.manager.setSpanCount(this.binding.getItem().columns);
      SquireRecyclerView recyclerView = this.binding.getBinding().recyclerView;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
      // One placeholder cell per grid slot
      int count = this.binding.getItem().columns * this.binding.getItem().rows;
      // With 2 columns and 3 rows this is 6 identical items; with 0 rows the submitted list is
      // empty.
      ArrayList items = new ArrayList<>(count);
      for (int index = 0; index < count; index++) {
         items.add(AlternativeBarberSectionItem.INSTANCE);
      }
      recyclerView.submitItems(items, null);
      return Unit.INSTANCE;
   }
}
