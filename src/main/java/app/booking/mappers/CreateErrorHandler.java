/*
 * Picks the alert event and the error delegate out of a BookingFlow.Deps and returns them together
 * as a Pair, alert event first.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateErrorHandler extends Lambda implements Function1 {

    public static final CreateErrorHandler INSTANCE = new CreateErrorHandler();

    public CreateErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingFlow.Deps deps = (BookingFlow.Deps) obj;
        // A null Deps throws before either field is read.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        return new Pair(deps.alertEvent, deps.errorDelegate);
    }
}
