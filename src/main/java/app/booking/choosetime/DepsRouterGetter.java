/*
 * Stateless function object that returns the router field of a BookingChooseTimeSelection.Deps;
 * callers share INSTANCE.
 */
package app.booking.choosetime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection;

public final class DepsRouterGetter extends Lambda implements Function1 {

    public static final DepsRouterGetter INSTANCE = new DepsRouterGetter();

    @Override
    public final Object invoke(Object obj) {
        BookingChooseTimeSelection.Deps deps = (BookingChooseTimeSelection.Deps) obj;
        // A null argument passes the cast and fails here with an exception; any other type fails
        // the cast.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        return deps.router;
    }

    public DepsRouterGetter() {
        super(1);
    }
}
