/*
 * Decides whether the all-caps title delegate handles a list entry: it answers true only for
 * AllCapsTitleItem instances and ignores the list and position it is also given.
 */
package app.recycler.items;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.list.ListItem;
import app.list.ListItem2;

import java.util.List;

public final class AllCapsTitleItemMatcher extends Lambda implements Function3 {
   public AllCapsTitleItemMatcher() { super(3); }
   /**
    * The position arrives boxed and is unboxed through Number, so a non-numeric third argument
    * fails with ClassCastException.
    */
   @Override public Object invoke(Object p0, Object p1, Object p2) { return item((ListItem2)p0, (List<? extends ListItem>)p1, ((Number)p2).intValue()); }
    public Boolean item(ListItem2 item, @NonNull List<? extends ListItem> $noName_1, int $noName_2) {
      Intrinsics.checkParameterIsNotNull($noName_1, "$noName_1");
      return item instanceof AllCapsTitleItem;
   }
}
