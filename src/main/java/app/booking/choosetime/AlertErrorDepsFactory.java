/*
 * Stateless function object that turns a BookingChooseTimeSelection.Deps into a kotlin Pair,
 * shared through INSTANCE.
 */
package app.booking.choosetime;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection;

public final class AlertErrorDepsFactory extends Lambda implements Function1 {

    public static final AlertErrorDepsFactory INSTANCE = new AlertErrorDepsFactory();

    @Override
    public final Object invoke(Object obj) {
        BookingChooseTimeSelection.Deps deps = (BookingChooseTimeSelection.Deps) obj;
        // Null passes the cast and fails here with an exception; a non-Deps argument fails the
        // cast instead.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        // First is alertShowerInputs and second is errorDelegate, so callers reading the Pair
        // depend on this order.
        return new Pair<>(deps.alertShowerInputs, deps.errorDelegate);
    }

    public AlertErrorDepsFactory() {
        super(1);
    }
}
