/*
 * Routes three unrelated callbacks to the target it was built with. onRefresh pushes a Refresh
 * action into an AppointmentsListView's subject, create builds a booking or card-entry fragment
 * and stores the args target in it, and onFailure passes a task failure to an RxJava emitter. An
 * instance serves only the callback whose expected target type it holds; any other callback throws
 * ClassCastException.
 */
package app.collapsing;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.appointments.list.AppointmentsListView;
import app.appointments.list.ListViewModel;
import app.payment.CardEntryFragment;
import app.screens.bookingchoosetime.BookingChooseTimeFragment;
import booking.lorvidor.ui.BookingLorviDorFragment;

import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.data.BookingLorviDorSelectionArgs;
import com.privovik.squire.screens.booking_flow_v3.choose_time.data.BookingChooseTimeFlowArgs;
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data.CardEntryArgs;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import io.reactivex.ObservableEmitter;

/**
 * One adapter for unrelated callback interfaces; each callback casts target to its own type, and
 * kind is read only in create.
 */
public final class ListenerAdapter implements SwipeRefreshLayout.OnRefreshListener, com.github.terrakok.cicerone.androidx.Creator,
        com.google.android.gms.tasks.OnFailureListener {
  /**
   * Chooses the fragment that create builds: 1 gives BookingLorviDorFragment, 2 gives
   * BookingChooseTimeFragment, and any other value gives CardEntryFragment.
   */
  public final int kind;
  public final Object target;

  public ListenerAdapter(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onRefresh() {
    AppointmentsListView this$0 = (AppointmentsListView) target;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.subject.accept(ListViewModel.Action.Refresh.INSTANCE);
  }

  @Override
  public Object create(Object it) {
    // For example, kind 2 with BookingChooseTimeFlowArgs as target returns a new
    // BookingChooseTimeFragment holding those args. The factory argument is only null-checked and
    // plays no part in creating the fragment.
    switch (kind) {
      case 1: {
        BookingLorviDorSelectionArgs args = (BookingLorviDorSelectionArgs) target;
        androidx.fragment.app.FragmentFactory fragment = (androidx.fragment.app.FragmentFactory) it;
        Intrinsics.checkNotNullParameter(args, "$args");
        Intrinsics.checkNotNullParameter(fragment, "it");

        Objects.requireNonNull(BookingLorviDorFragment.Companion);
        BookingLorviDorFragment obj = new BookingLorviDorFragment();
        // Stores args through the delegated property described at index 0 of the fragment's
        // property table, before the fragment is returned.
        obj.lorviDorSelectionArg$delegate.setValue(obj, BookingLorviDorFragment.delegatedProperties[0], args);
        return obj;
      }
      case 2: {
        BookingChooseTimeFlowArgs args = (BookingChooseTimeFlowArgs) target;
        androidx.fragment.app.FragmentFactory fragment = (androidx.fragment.app.FragmentFactory) it;
        Intrinsics.checkNotNullParameter(args, "$args");
        Intrinsics.checkNotNullParameter(fragment, "it");

        Objects.requireNonNull(BookingChooseTimeFragment.Companion);
        BookingChooseTimeFragment obj = new BookingChooseTimeFragment();
        obj.argsDelegate.setValue(obj, BookingChooseTimeFragment.delegatedProperties[0], args);
        return obj;
      }
      default: {
        CardEntryArgs args = (CardEntryArgs) target;
        androidx.fragment.app.FragmentFactory fragment = (androidx.fragment.app.FragmentFactory) it;
        Intrinsics.checkNotNullParameter(args, "$args");
        Intrinsics.checkNotNullParameter(fragment, "it");

        Objects.requireNonNull(CardEntryFragment.Companion);
        CardEntryFragment obj = new CardEntryFragment();
        // CardEntryFragment's args sit at delegatedProperties index 1, unlike index 0 in the other
        // two branches.
        obj.argsDelegate.setValue(obj, CardEntryFragment.delegatedProperties[1], args);
        return obj;
      }
    }
  }

  @Override
  public void onFailure(Exception it) {
    ObservableEmitter this$0 = (ObservableEmitter) target;
    Intrinsics.checkNotNullParameter(this$0, "$emitter");
    Intrinsics.checkNotNullParameter(it, "it");
    // onError ends the emitter's stream with the failure, so no later items reach subscribers.
    this$0.onError(it);
  }
}
