/*
 * Selects the overlayStateFlow field from a BookingFlow.Deps and returns that same object, without
 * wrapping it.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectOverlayStateFlow extends Lambda implements Function1 {

   public static final SelectOverlayStateFlow INSTANCE = new SelectOverlayStateFlow();

   public SelectOverlayStateFlow() {
      super(1);
   }

   @Override
   public final Object invoke(Object obj) {
      BookingFlow.Deps deps = (BookingFlow.Deps) obj;
      // A null Deps throws instead of yielding a null flow.
      Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
      return deps.overlayStateFlow;
   }
}
