/*
 * This is the second of the three lambdas, with the same behaviour as DepsBGetterFirst: it returns
 * the router of the CardEntry.Deps it is given.
 */
package app.payment;

import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DepsBGetterSecond extends Lambda implements Function1 {
    /**
     * This is a stateless singleton that can be shared between callers.
     */
    public static final DepsBGetterSecond INSTANCE = new DepsBGetterSecond();

    public DepsBGetterSecond() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        CardEntry.Deps $this$$receiver = (CardEntry.Deps) o;
        // A null receiver throws here, so getRouter is only called on a non-null Deps.
        Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
        return $this$$receiver.getRouter();
    }
}
