/*
 * Reads currentScreenInput from a BookingLorviDorSelection.Deps and returns it unchanged. The one
 * shared INSTANCE holds no state and can serve every caller.
 */
package booking.lorvidor.ui;

import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingLorviDorSelection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DepsCurrentScreenInputGetter extends Lambda implements Function1 {
    public static final DepsCurrentScreenInputGetter INSTANCE = new DepsCurrentScreenInputGetter();

    public DepsCurrentScreenInputGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        BookingLorviDorSelection.Deps $this$$receiver = (BookingLorviDorSelection.Deps) obj;
        // Only the receiver is null-checked; the field is returned without a check of its own.
        Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
        return $this$$receiver.currentScreenInput;
    }
}
