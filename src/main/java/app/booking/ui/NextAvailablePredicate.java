/*
 * Decides whether an adapter delegate handles an item: it returns true only for a
 * NextAvailableButtonItem. The list must be non-null and the position a Number, but neither
 * affects the result.
 */
package app.booking.ui;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class NextAvailablePredicate extends Lambda implements Function3 {
  public NextAvailablePredicate() {
    super(3);
  }

  @Override
  public Object invoke(Object item, Object items, Object position) {
    List list = (List) items;
    ((Number) position).intValue();
    Intrinsics.checkNotNullParameter(list, "$noName_1");
    return item instanceof NextAvailableButtonItem;
  }
}
