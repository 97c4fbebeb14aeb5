/*
 * Returns the alertEvents field of the booking-flow dependencies, through one shared stateless
 * instance.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DepsAlertEventsMapper extends Lambda implements Function1 {
    public static final DepsAlertEventsMapper INSTANCE = new DepsAlertEventsMapper();

    public DepsAlertEventsMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingFlow.Deps deps = (BookingFlow.Deps) obj;
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        // Null deps throw at the check above; otherwise the stored field is returned directly.
        return deps.alertEvents;
    }
}
