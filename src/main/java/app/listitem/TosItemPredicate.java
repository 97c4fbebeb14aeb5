/*
 * Type check that sends every IdentifiedListItem to the tos row delegate and ignores the list and
 * position arguments.
 */
package app.listitem;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class TosItemPredicate extends Lambda implements Function3 {
    @Override
    public Object invoke(Object item, Object items, Object position) {
        return item instanceof IdentifiedListItem;
    }

    public TosItemPredicate() {
        super(3);
    }
}
