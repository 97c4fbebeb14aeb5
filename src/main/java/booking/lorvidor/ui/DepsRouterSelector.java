package booking.lorvidor.ui;

import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingLorviDorSelection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function1 that reads the router from BookingLorviDorSelection.Deps. A single shared INSTANCE
 * serves every call because it holds no state.
 */
public final class DepsRouterSelector extends Lambda implements Function1 {
    public static final DepsRouterSelector INSTANCE = new DepsRouterSelector();

    public DepsRouterSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        BookingLorviDorSelection.Deps $this$$receiver = (BookingLorviDorSelection.Deps) obj;
        // A null Deps fails here, before the field is read.
        Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
        return $this$$receiver.router;
    }
}
