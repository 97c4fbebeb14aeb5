/*
 * Kotlin one-argument function object that takes a BookingChooseTimeSelection.Deps and returns its
 * alertShowerInputs field. It keeps no state, so the INSTANCE singleton is shared.
 */
package app.booking.choosetime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection;

public final class AlertDepsExtractor extends Lambda implements Function1 {

    public static final AlertDepsExtractor INSTANCE = new AlertDepsExtractor();

    @Override
    public final Object invoke(Object obj) {
        BookingChooseTimeSelection.Deps deps = (BookingChooseTimeSelection.Deps) obj;
        // A null argument passes the cast above but is rejected here with an exception; a non-Deps
        // argument has already failed the cast.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        return deps.alertShowerInputs;
    }

    public AlertDepsExtractor() {
        super(1);
    }
}
