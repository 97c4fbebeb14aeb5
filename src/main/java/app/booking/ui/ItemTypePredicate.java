/*
 * Item predicate taking an item, the item list and a position. It returns true only when the item
 * is a BookingAlternativeDatesItem.
 */
package app.booking.ui;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemTypePredicate extends Lambda implements Function3 {
    public ItemTypePredicate() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj2;
        ((Number) obj3).intValue();
        // A null list throws here even though the list is not used.
        Intrinsics.checkNotNullParameter(list, "$noName_1");
        return obj instanceof BookingAlternativeDatesItem;
    }
}
