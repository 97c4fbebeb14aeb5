/*
 * Turns a BookingLorviDorSelection.Deps into a Pair with alertShowerInputs first and errorDelegate
 * second. Holding no state, the single INSTANCE is reused for every call.
 */
package booking.lorvidor.ui;

import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingLorviDorSelection;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlertErrorPairFactory extends Lambda implements Function1 {
    public static final AlertErrorPairFactory INSTANCE = new AlertErrorPairFactory();

    public AlertErrorPairFactory() {
        // Arity 1 matches the single Deps argument that invoke casts.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        BookingLorviDorSelection.Deps $this$$receiver = (BookingLorviDorSelection.Deps) obj;
        Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
        return new Pair<>($this$$receiver.alertShowerInputs, $this$$receiver.errorDelegate);
    }
}
