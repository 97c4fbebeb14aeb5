/*
 * A stateless one-argument function that returns the router field of the booking-confirmation
 * dependencies, typed as Object. One shared INSTANCE serves every caller.
 */
package booking.confirm;

import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class RouterSelector extends Lambda<Object> implements Function1<BookingConfirmation.Deps, Object> {
    public static final RouterSelector INSTANCE = new RouterSelector();

    public RouterSelector() {
        super(1);
    }

    @Override
    public final Object invoke(BookingConfirmation.Deps deps) {
        // A null deps throws rather than returning null.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        return deps.router;
    }
}
