/*
 * Gives back the toolbarInputs field of a BookingLorviDorSelection.Deps. The class has no state,
 * so its single INSTANCE serves all uses.
 */
package booking.lorvidor.ui;

import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingLorviDorSelection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DepsToolbarInputsLookup extends Lambda implements Function1 {
    public static final DepsToolbarInputsLookup INSTANCE = new DepsToolbarInputsLookup();

    public DepsToolbarInputsLookup() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        BookingLorviDorSelection.Deps $this$$receiver = (BookingLorviDorSelection.Deps) obj;
        // A null Deps throws before the field is read.
        Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
        return $this$$receiver.toolbarInputs;
    }
}
