/*
 * Stateless function that takes BookingChooseLocationDeps and returns its router, so one shared
 * INSTANCE serves every call.
 */
package app.booking.chooselocation2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationDeps;

public final class DepsGFieldGetter extends Lambda implements Function1 {
    public static final DepsGFieldGetter INSTANCE = new DepsGFieldGetter();

    public DepsGFieldGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        BookingChooseLocationDeps deps = (BookingChooseLocationDeps) receiver;
        // Rejects a null deps before the router is read.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        return deps.getRouter();
    }
}
