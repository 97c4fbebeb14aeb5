/*
 * Selects the router from a BookingProcessing.Deps.
 */
package app.booking.processing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing;

public final class ProcessingDepsRouterGetter extends Lambda implements Function1 {
    /**
     * Holds no state, so this single instance serves every caller.
     */
    public static final ProcessingDepsRouterGetter INSTANCE = new ProcessingDepsRouterGetter();

    public ProcessingDepsRouterGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        BookingProcessing.Deps $this$$receiver = (BookingProcessing.Deps) o;
        // Null input fails here before the field is read, so the error surfaces at the selector.
        Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
        return $this$$receiver.router;
    }
}
