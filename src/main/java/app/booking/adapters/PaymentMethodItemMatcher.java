/*
 * Routes an adapter item to the payment-method row only when it is a TitledIconItem. The payload
 * list is null-checked, and the position is unboxed but not used.
 */
package app.booking.adapters;

import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentMethodItemMatcher extends Lambda implements Function3 {
   public PaymentMethodItemMatcher() {
      super(3);
   }

   @Override
   public Object invoke(Object item, Object payloads, Object position) {
      List items = (List)payloads;
      ((Number)position).intValue();
      Intrinsics.checkNotNullParameter(items, "$noName_1");
      return item instanceof TitledIconItem;
   }
}
