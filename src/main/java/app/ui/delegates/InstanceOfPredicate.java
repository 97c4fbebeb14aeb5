/*
 * Decides whether this delegate handles a list entry: it returns true only for an
 * AlertNotificationItem, whatever the position. The payload list must be non-null, and a null
 * position fails when it is unboxed.
 */
package app.ui.delegates;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InstanceOfPredicate extends stdlib.runtime.Lambda implements stdlib.functions.Function3 {
    @Override // Function3
    public Object invoke(Object item, Object payloads, Object position) {
        List list = (List) payloads;
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(list, "$noName_1");
        return item instanceof AlertNotificationItem;
    }

    public InstanceOfPredicate() {
        super(3);
    }
}
