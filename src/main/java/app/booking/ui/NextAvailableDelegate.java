/*
 * Sets up a view holder whose inner recycler view shows a next-available-time button in a grid,
 * and reports the chosen date to a callback when the button is clicked. Invoking it configures a
 * two-column grid with no item animator and no nested scrolling, registers one adapter delegate
 * and gap decoration, and builds a template button from today's date, a fixed icon and a fixed
 * string. It then binds a NextAvailableUpdater that shares the layout manager and template. On
 * each bind, that updater sets the span count and decides whether the button appears.
 */
package app.booking.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import app.divider2.GridGapDecoration;
import app.ui.DimenUtils;
import app.viewbinding.BookingTimeListBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.resources.Image;
import com.privovik.resources.Text;
import com.privovik.squireui.list.SquireRecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.time.LocalDate;

import kotlin.Unit;

public final class NextAvailableDelegate extends Lambda implements Function1 {
  public final Function1<LocalDate, Unit> onDateSelected;

  public NextAvailableDelegate(Function1<? super LocalDate, Unit> onDateSelected) {
      super(1);
      this.onDateSelected = (Function1<LocalDate, Unit>) onDateSelected;
    }

    @Override
    public Object invoke(Object receiver) {
      AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder) receiver;
      Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
      Context context = holder.getContext();
      GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
      SquireRecyclerView recyclerView = ((BookingTimeListBinding) holder.getBinding()).recyclerView;
      Function1<LocalDate, Unit> onDateSelected = this.onDateSelected;
      // With no item animator, the button appears or disappears without animation when the updater
      // submits a one-item or empty list.
      recyclerView.setItemAnimator(null);
      recyclerView.setNestedScrollingEnabled(false);
      // DateClickDelegate receives onDateSelected, so a click on the button reports a date to the
      // caller; only NextAvailableButtonItem items reach this delegate.
      recyclerView.addDelegates(new AdapterDelegate[]{new DslViewBindingListAdapterDelegate<>(TimeButtonBinderFactory.INSTANCE, new NextAvailablePredicate(), new DateClickDelegate(onDateSelected), ButtonParentInflater.INSTANCE)});
      recyclerView.setLayoutManager(layoutManager);
      // grid_0_5 is resolved to pixels once here and used as the fixed gap between grid cells.
      int gap = DimenUtils.getDimenPixels(recyclerView, R.dimen.grid_0_5);
      recyclerView.addItemDecoration(new GridGapDecoration(gap));
      // Today's date is only used for the template item; the updater keeps its icon and text but
      // replaces the date with the bound item's date.
      LocalDate today = LocalDate.now();
      Text.ResText text = new Text.ResText(R.string.choose_time_times_next_available_time, null);
      Image.ResImage image = new Image.ResImage(R.drawable.ic_next_available_time);
      Intrinsics.checkNotNullExpressionValue(today, "now()");
      NextAvailableButtonItem nextAvailableItem = new NextAvailableButtonItem(today, image, text);
      holder.bind(new NextAvailableUpdater(layoutManager, holder, nextAvailableItem));
      return Unit.INSTANCE;
    }
}
