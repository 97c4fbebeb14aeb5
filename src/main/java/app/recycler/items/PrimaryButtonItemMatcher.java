/*
 * Routes only PrimaryButtonItem entries to the plain primary button delegate; list and position
 * are taken to match the three-argument matcher shape and are ignored.
 */
package app.recycler.items;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.list.ListItem;
import app.list.ListItem2;

import java.util.List;

public final class PrimaryButtonItemMatcher extends Lambda implements Function3 {

   public PrimaryButtonItemMatcher() {
      super(3);
   }

   @NonNull public Boolean item(ListItem2 item, @NonNull List<? extends ListItem> $noName_1, int $noName_2) {
      Intrinsics.checkParameterIsNotNull($noName_1, "$noName_1");
      return item instanceof PrimaryButtonItem;
   }

      /**
       * Generic entry that unboxes the position through Number before forwarding.
       */
      @Override public Object invoke(Object p1, Object p2, Object p3) {
      return item((ListItem2)p1, ((List<? extends ListItem>)p2), ((Number)p3).intValue());
   }
}
