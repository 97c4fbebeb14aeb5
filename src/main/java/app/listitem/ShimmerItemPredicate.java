/*
 * Type check that sends every DecorationListItem to the loading placeholder delegate; the list and
 * position are ignored.
 */
package app.listitem;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ShimmerItemPredicate extends Lambda implements Function3 {
    @Override
    public Object invoke(Object item, Object items, Object position) {
        return item instanceof DecorationListItem;
    }

    public ShimmerItemPredicate() {
        super(3);
    }
}
