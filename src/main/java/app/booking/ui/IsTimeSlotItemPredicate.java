/*
 * Delegate check that matches an item when it is a TimeSlotItem. The list must be non-null and the
 * index a non-null Number, but the result depends only on the item.
 */
package app.booking.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class IsTimeSlotItemPredicate extends Lambda implements Function3 {
    @Override
    public Object invoke(Object item, Object items, Object index) {
        List list = (List) items;
        ((Number) index).intValue();
        Intrinsics.checkNotNullParameter(list, "$noName_1");
        return item instanceof TimeSlotItem;
    }

    public IsTimeSlotItemPredicate() {
        super(3);
    }
}
