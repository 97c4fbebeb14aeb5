/*
 * Returns the stepFlow field of a BookingFlow.Deps, passing the same object through.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectStepFlow extends Lambda implements Function1 {

    public static final SelectStepFlow INSTANCE = new SelectStepFlow();

    public SelectStepFlow() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingFlow.Deps deps = (BookingFlow.Deps) obj;
        // A null Deps throws; an argument that is not a Deps fails at the cast before that.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        return deps.stepFlow;
    }
}
