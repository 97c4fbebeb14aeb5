/*
 * Three-argument test that returns true only when the item is a
 * BookingAlternativeBarberLoadingItem.
 */
package app.booking.ui;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingItemPredicate extends Lambda implements Function3 {
    public LoadingItemPredicate() {
        super(3);
    }

    @Override
    public Object invoke(Object item, Object items, Object position) {
        // The list is only null-checked and the position only unboxed; neither affects the answer,
        // but a null in either throws NullPointerException.
        List list = (List) items;
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(list, "$noName_1");
        return item instanceof BookingAlternativeBarberLoadingItem;
    }
}
