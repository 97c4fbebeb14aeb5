/*
 * Returns the stepFlow of a BookingFlow.Deps unchanged, so every caller gets the flow that Deps
 * owns.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectStepFlowSecond extends Lambda implements Function1 {

    public static final SelectStepFlowSecond INSTANCE = new SelectStepFlowSecond();

    public SelectStepFlowSecond() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingFlow.Deps deps = (BookingFlow.Deps) obj;
        // Rejects a null Deps before reading the field, throwing instead of returning.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        return deps.stepFlow;
    }
}
