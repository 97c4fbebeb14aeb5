/*
 * Builds an ErrorHandler from booking-flow dependencies by pairing their alert events with their
 * error delegate.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import stdlib.core.ErrorHandler;

public final class AlertErrorMapper extends Lambda implements Function1 {
    public static final AlertErrorMapper INSTANCE = new AlertErrorMapper();

    public AlertErrorMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BookingFlow.Deps deps = (BookingFlow.Deps) obj;
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        // Each call returns a separate handler object built from the same two fields.
        return new ErrorHandler<>(deps.alertEvents, deps.errorDelegate);
    }
}
