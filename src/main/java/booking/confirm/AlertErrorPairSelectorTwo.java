/*
 * Pulls the alert inputs and the error delegate out of the booking-confirmation dependencies and
 * returns them as one Pair, alert first and delegate second. It keeps no state and is shared
 * through INSTANCE.
 */
package booking.confirm;

import com.privovik.alerts.AlertShower;
import com.privovik.squire.data.network.error.ErrorDelegate;
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

public final class AlertErrorPairSelectorTwo extends Lambda<Pair<? extends AlertShower.AlertEvent, ? extends ErrorDelegate>> implements Function1<BookingConfirmation.Deps, Pair<? extends AlertShower.AlertEvent, ? extends ErrorDelegate>> {
    public static final AlertErrorPairSelectorTwo INSTANCE = new AlertErrorPairSelectorTwo();

    /**
     * Lambda arity 1 matches the single deps parameter.
     */
    public AlertErrorPairSelectorTwo() {
        super(1);
    }

    @Override
    public final Pair<AlertShower.AlertEvent, ErrorDelegate> invoke(BookingConfirmation.Deps deps) {
        // Throws on a null deps instead of building a Pair.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        return new Pair<>(deps.alertShowerInputs, deps.errorDelegate);
    }
}
