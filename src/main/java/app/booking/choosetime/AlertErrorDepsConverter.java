/*
 * Function object that maps a BookingChooseTimeSelection.Deps to a kotlin Pair of its alert inputs
 * and error delegate; it holds no state, so INSTANCE is shared.
 */
package app.booking.choosetime;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection;

public final class AlertErrorDepsConverter extends Lambda implements Function1 {

    public static final AlertErrorDepsConverter INSTANCE = new AlertErrorDepsConverter();

    /**
     * Wraps alertShowerInputs and errorDelegate, in that order, into Pair. Anything but Deps
     * fails the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        BookingChooseTimeSelection.Deps deps = (BookingChooseTimeSelection.Deps) obj;
        // A null Deps passes the cast but is rejected here with an exception before any field is
        // read.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        return new Pair<>(deps.alertShowerInputs, deps.errorDelegate);
    }

    public AlertErrorDepsConverter() {
        // Arity 1 is passed to the Kotlin Lambda base so it matches Function1's single argument.
        super(1);
    }
}
