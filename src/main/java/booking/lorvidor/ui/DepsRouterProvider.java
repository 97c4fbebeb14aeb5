/*
 * Returns the router held by a BookingLorviDorSelection.Deps. With no state of its own, the single
 * INSTANCE is enough for every caller.
 */
package booking.lorvidor.ui;

import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingLorviDorSelection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DepsRouterProvider extends Lambda implements Function1 {
    public static final DepsRouterProvider INSTANCE = new DepsRouterProvider();

    public DepsRouterProvider() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        BookingLorviDorSelection.Deps $this$$receiver = (BookingLorviDorSelection.Deps) obj;
        // A null Deps throws here instead of failing later at the field read.
        Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
        return $this$$receiver.router;
    }
}
