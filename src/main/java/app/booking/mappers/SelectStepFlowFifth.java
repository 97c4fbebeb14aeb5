/*
 * Hands back the stepFlow stored in a BookingFlow.Deps, the same reference the Deps holds.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectStepFlowFifth extends Lambda implements Function1 {

    public static final SelectStepFlowFifth INSTANCE = new SelectStepFlowFifth();

    public SelectStepFlowFifth() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingFlow.Deps deps = (BookingFlow.Deps) obj;
        // Null Deps throws here; a null stepFlow field would still be returned as null.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        return deps.stepFlow;
    }
}
