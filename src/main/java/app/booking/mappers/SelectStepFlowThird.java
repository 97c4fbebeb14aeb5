/*
 * Selects the stepFlow held by a BookingFlow.Deps; no copy or transform is applied to it.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectStepFlowThird extends Lambda implements Function1 {

    public static final SelectStepFlowThird INSTANCE = new SelectStepFlowThird();

    public SelectStepFlowThird() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingFlow.Deps deps = (BookingFlow.Deps) obj;
        // Only a null receiver is refused here; the value of stepFlow is passed on whatever it is.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        return deps.stepFlow;
    }
}
