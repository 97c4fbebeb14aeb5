/*
 * Type check for the adapter: it accepts an item only when it is a
 * BookingConfirmationContactInfoListItem and ignores the list and position.
 */
package app.listitem;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ContactInfoItemPredicate extends Lambda implements Function3 {
    @Override
    public Object invoke(Object item, Object items, Object position) {
        return item instanceof BookingConfirmationContactInfoListItem;
    }

    public ContactInfoItemPredicate() {
        super(3);
    }
}
