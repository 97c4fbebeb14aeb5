/*
 * This is the third of the three lambdas, and like the others it maps a CardEntry.Deps to that
 * Deps' router.
 */
package app.payment;

import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DepsBGetterThird extends Lambda implements Function1 {
    /**
     * This singleton holds no state, so INSTANCE can be reused freely.
     */
    public static final DepsBGetterThird INSTANCE = new DepsBGetterThird();

    public DepsBGetterThird() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        CardEntry.Deps $this$$receiver = (CardEntry.Deps) o;
        // A null argument is rejected here before getRouter is called.
        Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
        return $this$$receiver.getRouter();
    }
}
