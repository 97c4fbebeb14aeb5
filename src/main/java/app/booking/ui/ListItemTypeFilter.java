/*
 * Accepts an item for an adapter delegate only when it is a PlaceholderSlotItem; the item list and
 * position arguments do not affect the result.
 */
package app.booking.ui;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListItemTypeFilter extends Lambda implements Function3 {
   public ListItemTypeFilter() {
      super(3);
   }

   @Override
   public Object invoke(Object item, Object itemsArg, Object positionArg) {
      List items = (List)itemsArg;
      ((Number)positionArg).intValue();
      Intrinsics.checkNotNullParameter(items, "$noName_1");
      return item instanceof PlaceholderSlotItem;
   }
}
