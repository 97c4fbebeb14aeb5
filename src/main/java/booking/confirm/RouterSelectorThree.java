/*
 * A single-argument function that extracts the router field from the booking-confirmation
 * dependencies. It has no state, so the one static INSTANCE is reused.
 */
package booking.confirm;

import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class RouterSelectorThree extends Lambda<Object> implements Function1<BookingConfirmation.Deps, Object> {
    public static final RouterSelectorThree INSTANCE = new RouterSelectorThree();

    public RouterSelectorThree() {
        super(1);
    }

    @Override
    public final Object invoke(BookingConfirmation.Deps deps) {
        // Fails fast on a null deps instead of returning null.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        return deps.router;
    }
}
