/*
 * Routes an adapter item to the barber-and-service row only when it is a
 * BookingThankYouBarberAndMainServiceListItem. The payload list must be non-null, and the position
 * is unboxed but otherwise ignored.
 */
package app.booking.adapters;

import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BarberAndServiceItemMatcher extends Lambda implements Function3 {
   public BarberAndServiceItemMatcher() {
      super(3);
   }

   @Override
   public Object invoke(Object item, Object payloads, Object position) {
      List items = (List)payloads;
      ((Number)position).intValue();
      Intrinsics.checkNotNullParameter(items, "$noName_1");
      return item instanceof BookingThankYouBarberAndMainServiceListItem;
   }
}
