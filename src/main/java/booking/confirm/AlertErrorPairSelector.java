/*
 * A one-argument function that takes the alert inputs and the error delegate from the
 * booking-confirmation dependencies and returns them together as a Pair. It holds no state, so one
 * shared INSTANCE is enough.
 */
package booking.confirm;

import com.privovik.alerts.AlertShower;
import com.privovik.squire.data.network.error.ErrorDelegate;
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

public final class AlertErrorPairSelector extends Lambda<Pair<? extends AlertShower.AlertEvent, ? extends ErrorDelegate>> implements Function1<BookingConfirmation.Deps, Pair<? extends AlertShower.AlertEvent, ? extends ErrorDelegate>> {
    public static final AlertErrorPairSelector INSTANCE = new AlertErrorPairSelector();

    /**
     * Arity 1 is passed to Lambda to match the single Function1 parameter.
     */
    public AlertErrorPairSelector() {
        super(1);
    }

    @Override
    public final Pair<AlertShower.AlertEvent, ErrorDelegate> invoke(BookingConfirmation.Deps deps) {
        // A null deps throws here, before any field is read.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        return new Pair<>(deps.alertShowerInputs, deps.errorDelegate);
    }
}
