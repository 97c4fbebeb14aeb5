/*
 * Accepts an adapter item for the shop-location row only when it is a ShopLocationListItem. The
 * payload list must be non-null, and the unboxed position is ignored.
 */
package app.booking.adapters;

import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopLocationItemMatcher extends Lambda implements Function3 {
   public ShopLocationItemMatcher() {
      super(3);
   }

   @Override
   public Object invoke(Object item, Object payloads, Object position) {
      List items = (List)payloads;
      ((Number)position).intValue();
      Intrinsics.checkNotNullParameter(items, "$noName_1");
      return item instanceof ShopLocationListItem;
   }
}
