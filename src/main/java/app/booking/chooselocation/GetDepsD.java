/*
 * Stateless Function1, shared through INSTANCE, that reads toolbarInputs from the
 * BookingChooseLocationFlow.Deps it receives; a null argument throws from checkNotNullParameter,
 * and a wrong type fails the cast.
 */
package app.booking.chooselocation;

import com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GetDepsD extends Lambda implements Function1 {
    public static final GetDepsD INSTANCE = new GetDepsD();

    public GetDepsD() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        BookingChooseLocationFlow.Deps deps = (BookingChooseLocationFlow.Deps) o;
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        return deps.toolbarInputs;
    }
}
