/*
 * Returns the overlayStateFlow held by a BookingFlow.Deps, behaving the same as
 * SelectOverlayStateFlow.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectOverlayStateFlowAlt extends Lambda implements Function1 {

   public static final SelectOverlayStateFlowAlt INSTANCE = new SelectOverlayStateFlowAlt();

   public SelectOverlayStateFlowAlt() {
      super(1);
   }

   @Override
   public final Object invoke(Object obj) {
      BookingFlow.Deps deps = (BookingFlow.Deps) obj;
      // The receiver is checked first, so a null Deps fails with an exception rather than
      // returning null.
      Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
      return deps.overlayStateFlow;
   }
}
