/*
 * Sets up a view holder whose binding holds a nested grid list that shows placeholder cells. Once
 * per holder it gives the inner SquireRecyclerView a two-column GridLayoutManager, one adapter
 * delegate and spacing between cells, then registers a ShimmerGridUpdater as the bind callback,
 * which resets the span count and refills the grid on each bind.
 */
package app.booking.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import app.divider2.GridGapDecoration;

import app.ui.DimenUtils;

import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import app.viewbinding.BookingTimeListBinding;

import com.privovik.squireui.list.SquireRecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookingTimesAdapterDelegate extends Lambda implements Function1 {
   public static final BookingTimesAdapterDelegate INSTANCE = new BookingTimesAdapterDelegate();

   public BookingTimesAdapterDelegate() {
      super(1);
   }

   @Override
   public Object invoke(Object holderArg) {
      AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder)holderArg;
      Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
      // Two spans apply only until the first bind, when ShimmerGridUpdater sets the item's column
      // count on this same manager.
      GridLayoutManager manager = new GridLayoutManager(holder.getContext(), 2);
      SquireRecyclerView recyclerView = ((BookingTimeListBinding)holder.getBinding()).recyclerView;
      // Nested scrolling is off so the inner grid does not scroll separately inside the outer
      // list.
      recyclerView.setNestedScrollingEnabled(false);
      AdapterDelegate[] delegates = new AdapterDelegate[1];
      BarberLoadingCellBinder cellBinder = BarberLoadingCellBinder.instance;
      AlternativeDatesLoadingDelegate loadingDelegate = AlternativeDatesLoadingDelegate.instance;
      IsAlternativeDatesItemPredicate predicate = new IsAlternativeDatesItemPredicate();
      ParentViewInflater parentInflater = ParentViewInflater.instance;
      // Arguments follow the library constructor's order: binding factory, item predicate, holder
      // initializer, then the function that gets a LayoutInflater from the parent.
      delegates[0] = new DslViewBindingListAdapterDelegate<>(cellBinder, predicate, loadingDelegate, parentInflater);
      recyclerView.addDelegates(delegates);
      recyclerView.setLayoutManager(manager);
      // The grid_0_5 dimension, resolved through the recycler view, sets the gap between grid
      // cells.
      recyclerView.addItemDecoration(new GridGapDecoration(DimenUtils.resolveDimen(recyclerView, com.privovik.SquireMOTW.R.dimen.grid_0_5)));
      // The updater runs on every bind of this holder; it captures the manager and holder so it
      // can resize and refill this grid.
      holder.bind(new ShimmerGridUpdater(manager, holder));
      return Unit.INSTANCE;
   }
}
