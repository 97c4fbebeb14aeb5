/*
 * Supplies the binding factory for the booking-time list cell: given a LayoutInflater and a
 * parent, it inflates BookingTimeListBinding without attaching it, which leaves attachment to the
 * RecyclerView.
 */
package app.booking.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.viewbinding.BookingTimeListBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookingTimesUnavailableSlotInflater extends Lambda implements Function2 {
   public static final BookingTimesUnavailableSlotInflater INSTANCE = new BookingTimesUnavailableSlotInflater();

   public BookingTimesUnavailableSlotInflater() {
      super(2);
   }

   @Override
   public Object invoke(Object inflaterArg, Object rootArg) {
      LayoutInflater inflater = (LayoutInflater)inflaterArg;
      ViewGroup root = (ViewGroup)rootArg;
      // Both arguments are checked so a null fails here, naming the parameter, rather than inside
      // inflation.
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      Intrinsics.checkNotNullParameter(root, "root");
      return BookingTimeListBinding.inflate(inflater, root, false);
   }
}
