/*
 * Sets up a view holder whose inner recycler view shows alternative barbers in a grid, with click
 * and select callbacks wired into each barber cell. When invoked on a holder, it configures a
 * two-column grid layout, registers one adapter delegate and adds gap decoration. It then binds an
 * updater that sets the column count and items each time the holder is bound. The layout manager
 * made here is shared with that updater, which overwrites its span count on each bind.
 */
package app.booking.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import app.divider2.GridGapDecoration;
import app.ui.DimenUtils;

import app.viewbinding.BookingTimeListBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squire.data.features.barbers.Barber;
import com.privovik.squireui.list.SquireRecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class AlternativeBarbersDelegate extends Lambda implements Function1 {
  public final Function1<Barber, Unit> onBarberClick;
  public final Function1<Barber, Unit> onBarberSelect;

    public AlternativeBarbersDelegate(Function1<? super Barber, Unit> onBarberClick, Function1<? super Barber, Unit> onBarberSelect) {
      super(1);
      this.onBarberClick = (Function1<Barber, Unit>) onBarberClick;
      this.onBarberSelect = (Function1<Barber, Unit>) onBarberSelect;
    }

    @Override
    public Object invoke(Object receiver) {
      AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder) receiver;
      Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
      // Two columns is only the initial span count; AlternativeBarbersUpdater replaces it with the
      // bound item's columns value.
      GridLayoutManager layoutManager = new GridLayoutManager(holder.getContext(), 2);
      SquireRecyclerView recyclerView = ((BookingTimeListBinding) holder.getBinding()).recyclerView;
      Function1<Barber, Unit> onBarberClick = this.onBarberClick;
      Function1<Barber, Unit> onBarberSelect = this.onBarberSelect;
      // Turns off nested scrolling for this inner grid, which sits inside an outer list row.
      recyclerView.setNestedScrollingEnabled(false);
      // Only items accepted by IsAlternativeBarbersItemPredicate reach this delegate.
      // BarberItemDelegate receives both callbacks, so clicks and selections go back to this
      // delegate's creator.
      recyclerView.addDelegates(new AdapterDelegate[]{new DslViewBindingListAdapterDelegate<>(AlternativeBarberCellBinder.INSTANCE, new IsAlternativeBarbersItemPredicate(), new BarberItemDelegate(onBarberClick, onBarberSelect), DateCellBindingFactory.INSTANCE)});
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.addItemDecoration(new GridGapDecoration(DimenUtils.getDimenPixels(recyclerView, R.dimen.grid_0_5)));
      // The updater keeps the same layoutManager instance set on the recycler view just above, so
      // its span-count changes take effect on this grid.
      holder.bind(new AlternativeBarbersUpdater(layoutManager, holder));
      return Unit.INSTANCE;
    }
  }
