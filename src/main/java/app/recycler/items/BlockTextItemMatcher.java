/*
 * Lets the adapter route only BlockTextItem entries to the block-text delegate; the list and
 * position arguments are accepted but not read.
 */
package app.recycler.items;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.list.ListItem;
import app.list.ListItem2;

import java.util.List;

public final class BlockTextItemMatcher extends Lambda implements Function3 {

   public BlockTextItemMatcher() {
      super(3);
   }

     /**
      * Casts the three generic arguments; the position arrives boxed and is unboxed through
      * Number.
      */
     @Override public Object invoke(Object p0, Object p1, Object p2) {return item((ListItem2)p0, (List<? extends ListItem>)p1, ((Number)p2).intValue());}

   public Boolean item(ListItem2 item, @NonNull List<? extends ListItem> $noName_1, int $noName_2) {
      Intrinsics.checkParameterIsNotNull($noName_1, "$noName_1");
      return item instanceof BlockTextItem;
   }
}
