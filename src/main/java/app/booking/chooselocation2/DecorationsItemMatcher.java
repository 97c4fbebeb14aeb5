/*
 * Type check over an item, the whole list and a position that answers true only for
 * DecorationsListItem.
 */
package app.booking.chooselocation2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class DecorationsItemMatcher extends Lambda implements Function3 {
    @Override
    public Object invoke(Object item, Object items, Object position) {
        List list = (List) items;
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(list, "$noName_1");
        return item instanceof DecorationsListItem;
    }

    public DecorationsItemMatcher() {
        super(3);
    }
}
