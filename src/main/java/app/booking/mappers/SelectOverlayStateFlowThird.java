/*
 * Extracts the overlayStateFlow field of a BookingFlow.Deps; the result is whatever that field
 * holds, including null if the field is null.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectOverlayStateFlowThird extends Lambda implements Function1 {

   public static final SelectOverlayStateFlowThird INSTANCE = new SelectOverlayStateFlowThird();

   public SelectOverlayStateFlowThird() {
      super(1);
   }

   @Override
   public final Object invoke(Object obj) {
      BookingFlow.Deps deps = (BookingFlow.Deps) obj;
      // Only the Deps itself is checked for null, not the field returned below.
      Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
      return deps.overlayStateFlow;
   }
}
