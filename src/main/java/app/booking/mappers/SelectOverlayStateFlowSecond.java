/*
 * Reads overlayStateFlow from a BookingFlow.Deps and hands back that same reference, so callers
 * share the flow the Deps holds.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectOverlayStateFlowSecond extends Lambda implements Function1 {

   public static final SelectOverlayStateFlowSecond INSTANCE = new SelectOverlayStateFlowSecond();

   public SelectOverlayStateFlowSecond() {
      super(1);
   }

   @Override
   public final Object invoke(Object obj) {
      BookingFlow.Deps deps = (BookingFlow.Deps) obj;
      // Null input is rejected here, before the field read.
      Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
      return deps.overlayStateFlow;
   }
}
