/*
 * Reads the inputs field from a BookingFlow.Deps, for use wherever a selector function over the
 * dependencies is expected.
 */
package app.booking.mappers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;

public final class DepsInputsGetter extends Lambda implements Function1 {
    public static final DepsInputsGetter INSTANCE = new DepsInputsGetter();

    public DepsInputsGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        BookingFlow.Deps $this$$receiver = (BookingFlow.Deps) o;
        // A null Deps fails at this check rather than on the field read.
        Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
        return $this$$receiver.inputs;
    }
}
