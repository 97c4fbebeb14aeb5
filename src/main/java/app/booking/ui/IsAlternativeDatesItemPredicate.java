/*
 * Delegate check that matches an item when it is an AlternativeBarberSectionItem. The list must be
 * non-null and the index a non-null Number; beyond that, neither one is used.
 */
package app.booking.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class IsAlternativeDatesItemPredicate extends Lambda implements Function3 {
    @Override
    public Object invoke(Object item, Object items, Object index) {
        List list = (List) items;
        ((Number) index).intValue();
        Intrinsics.checkNotNullParameter(list, "$noName_1");
        return item instanceof AlternativeBarberSectionItem;
    }

    public IsAlternativeDatesItemPredicate() {
        super(3);
    }
}
