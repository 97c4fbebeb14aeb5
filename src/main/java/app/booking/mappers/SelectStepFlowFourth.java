/*
 * Reads stepFlow out of a BookingFlow.Deps, giving the same result as the other step-flow
 * selectors.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectStepFlowFourth extends Lambda implements Function1 {

    public static final SelectStepFlowFourth INSTANCE = new SelectStepFlowFourth();

    public SelectStepFlowFourth() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingFlow.Deps deps = (BookingFlow.Deps) obj;
        // The cast above and this check run on every invoke; neither touches the returned field.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        return deps.stepFlow;
    }
}
