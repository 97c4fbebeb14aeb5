/*
 * Builds a Pair from a BookingLorviDorSelection.Deps, taking alertShowerInputs as first and
 * errorDelegate as second. The stateless INSTANCE is the one object callers need.
 */
package booking.lorvidor.ui;

import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingLorviDorSelection;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlertErrorPairMaker extends Lambda implements Function1 {
    public static final AlertErrorPairMaker INSTANCE = new AlertErrorPairMaker();

    public AlertErrorPairMaker() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        BookingLorviDorSelection.Deps $this$$receiver = (BookingLorviDorSelection.Deps) obj;
        // A null receiver stops here with an exception, before the Pair is built.
        Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
        return new Pair<>($this$$receiver.alertShowerInputs, $this$$receiver.errorDelegate);
    }
}
