/*
 * Delegate check that matches an item when it is a DefaultSpacingItem. It validates that the list
 * is non-null and unboxes the index, but decides on the item's type alone.
 */
package app.booking.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class IsBarberItemPredicate extends Lambda implements Function3 {
    @Override
    public Object invoke(Object item, Object items, Object index) {
        List list = (List) items;
        ((Number) index).intValue();
        Intrinsics.checkNotNullParameter(list, "$noName_1");
        return item instanceof DefaultSpacingItem;
    }

    public IsBarberItemPredicate() {
        super(3);
    }
}
