/*
 * Kotlin Function1 singleton that returns the router field of the BookingChooseLocationFlow.Deps
 * it is given; a null argument fails checkNotNullParameter and any other type fails the cast.
 */
package app.booking.chooselocation;

import com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GetDepsA extends Lambda implements Function1 {
    public static final GetDepsA INSTANCE = new GetDepsA();

    public GetDepsA() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        BookingChooseLocationFlow.Deps deps = (BookingChooseLocationFlow.Deps) o;
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        return deps.router;
    }
}
