/*
 * Decides whether an adapter item is a DecorationsListItem from the item's runtime type alone, so
 * a null item gives false, while a null items list fails the not-null check first.
 */
package app.listitem;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DecorationsListItemMatcher extends Lambda implements Function3 {
    public DecorationsListItemMatcher() {
        super(3);
    }

    @Override
    public Object invoke(Object item, Object itemsObject, Object position) {
        List items = (List) itemsObject;
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(items, "$noName_1");
        return Boolean.valueOf(item instanceof DecorationsListItem);
    }
}
