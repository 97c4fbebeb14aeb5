/*
 * Three identical one-argument lambdas are in the app.payment package, and each takes a
 * CardEntry.Deps and returns its router; this is the first of them.
 */
package app.payment;

import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DepsBGetterFirst extends Lambda implements Function1 {
    /**
     * This is a shared stateless singleton, so callers can reuse INSTANCE rather than create a new
     * object.
     */
    public static final DepsBGetterFirst INSTANCE = new DepsBGetterFirst();

    public DepsBGetterFirst() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        CardEntry.Deps $this$$receiver = (CardEntry.Deps) o;
        // A null Deps fails here with a null-argument exception before getRouter is reached.
        Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
        return $this$$receiver.getRouter();
    }
}
