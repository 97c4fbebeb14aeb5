/*
 * Adapter-delegate filter that claims a list entry by the type of its first argument alone; the
 * second must be a non-null List and the third a Number.
 */
package app.booking.chooselocation2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ItemsMatchFilter extends Lambda implements Function3 {
    public ItemsMatchFilter() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        List list = (List) o1;
        ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(list, "$noName_1");
        // True only for BookingChooseLocationNearbyAndSearchListItem instances, so a null item
        // yields false.
        return Boolean.valueOf(o instanceof BookingChooseLocationNearbyAndSearchListItem);
    }
}
