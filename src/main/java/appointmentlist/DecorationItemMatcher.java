/*
 * Adapter type check for decoration rows that returns whether the item is a DecorationItem; the
 * list must be non-null and the position a Number.
 */
package appointmentlist;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DecorationItemMatcher extends Lambda implements Function3 {
    public DecorationItemMatcher() {
        super(3);
    }

    public Object invoke(Object p1, Object p2, Object p3) {
        List items = (List)p2;
        ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(items, "$noName_1");
        return p1 instanceof DecorationItem;
    }

}
