/*
 * Stateless function object that returns currentScreenInput from a
 * BookingChooseTimeSelection.Deps, shared through the INSTANCE singleton.
 */
package app.booking.choosetime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection;

public final class DepsCurrentScreenInputGetter extends Lambda implements Function1 {

    public static final DepsCurrentScreenInputGetter INSTANCE = new DepsCurrentScreenInputGetter();

    @Override
    public final Object invoke(Object obj) {
        BookingChooseTimeSelection.Deps deps = (BookingChooseTimeSelection.Deps) obj;
        // Null passes the cast but is rejected here with an exception; a non-Deps argument fails
        // the cast before this.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        return deps.currentScreenInput;
    }

    public DepsCurrentScreenInputGetter() {
        super(1);
    }
}
