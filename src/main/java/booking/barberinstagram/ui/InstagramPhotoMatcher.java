/*
 * Type check for the adapter delegate: it claims an item only when that item is an
 * InstagramPhotoItem. The list and the position are null-checked and unboxed but never used.
 */
package booking.barberinstagram.ui;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class InstagramPhotoMatcher extends Lambda implements Function3 {
   public InstagramPhotoMatcher() {
      super(3);
   }

   @Override
   public Object invoke(Object item, Object items, Object position) {
      List list = (List)items;
      ((Number)position).intValue();
      Intrinsics.checkNotNullParameter(list, "$noName_1");
      return item instanceof InstagramPhotoItem;
   }
}
