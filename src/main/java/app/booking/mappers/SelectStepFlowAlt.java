/*
 * Selects stepFlow from a BookingFlow.Deps, matching SelectStepFlow in behavior.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectStepFlowAlt extends Lambda implements Function1 {

    public static final SelectStepFlowAlt INSTANCE = new SelectStepFlowAlt();

    public SelectStepFlowAlt() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingFlow.Deps deps = (BookingFlow.Deps) obj;
        // The receiver must be non-null; the field itself is returned without any check.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        return deps.stepFlow;
    }
}
