/*
 * Extracts toolbarInputs from a BookingLorviDorSelection.Deps without changing it. The one
 * stateless INSTANCE is all that callers need.
 */
package booking.lorvidor.ui;

import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingLorviDorSelection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DepsToolbarInputsReader extends Lambda implements Function1 {
    public static final DepsToolbarInputsReader INSTANCE = new DepsToolbarInputsReader();

    public DepsToolbarInputsReader() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        BookingLorviDorSelection.Deps $this$$receiver = (BookingLorviDorSelection.Deps) obj;
        // The null check fails fast on a missing receiver.
        Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
        return $this$$receiver.toolbarInputs;
    }
}
