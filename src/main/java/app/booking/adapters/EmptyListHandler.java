/*
 * A shared bind step for rows with nothing to update per item. It only checks that the payload
 * list is non-null and returns Unit.
 */
package app.booking.adapters;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyListHandler extends Lambda implements Function1 {
   public static final EmptyListHandler INSTANCE = new EmptyListHandler();

   public EmptyListHandler() {
      super(1);
   }

   @Override
   public Object invoke(Object it) {
      Intrinsics.checkNotNullParameter((List)it, "it");
      return Unit.INSTANCE;
   }
}
